/*
 * Connects FilterActivity's annotated view fields to views found under a root view, and routes OK
 * button clicks to submit. The one-argument constructor uses the window's decor view as that root.
 * The findRequired helpers throw when a view is missing or has the wrong type. unbind reverses the
 * binding: it nulls the fields and detaches the click listener.
 */
package com.garbevik.factor.ui.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbevik.factor.R;
import com.garbevik.factor.util.MultipleSelectionSpinner;
import com.garbevik.factor.util.MultipleSelectionSpinnerItem;

public class FilterActivity_ViewBinding implements Unbinder {

    private FilterActivity target;
    /**
     * Keeps the OK button so that unbind can remove its listener.
     */
    private View view2131230760;

    @UiThread
    public FilterActivity_ViewBinding(FilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        this.target = target;

        View view;
        target.layout = Utils.findRequiredView(source, android.R.id.content, "field 'layout'");
        target.warehouseSpinner = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'warehouseSpinner'", MultipleSelectionSpinner.class);
        target.itemSpinner = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'itemSpinner'", MultipleSelectionSpinnerItem.class);
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'submit'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        view2131230760 = view;
        // The debouncing listener drops repeated clicks that arrive before the next frame, so a
        // double tap starts InventoryActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterActivity target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.warehouseSpinner = null;
        target.itemSpinner = null;
        target.btnOk = null;

        view2131230760.setOnClickListener(null);
        view2131230760 = null;
    }
}
