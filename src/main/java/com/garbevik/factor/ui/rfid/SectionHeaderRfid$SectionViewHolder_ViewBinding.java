/*
 * Binds the single name TextView of a section header row from the view with id section, and clears
 * it on unbind. A missing view, a view of the wrong type, or a second unbind raises an error.
 */
package com.garbevik.factor.ui.rfid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbevik.factor.R;

public class SectionHeaderRfid$SectionViewHolder_ViewBinding implements Unbinder {
    private SectionHeaderRfid.SectionViewHolder target;

    @UiThread
    public SectionHeaderRfid$SectionViewHolder_ViewBinding(SectionHeaderRfid.SectionViewHolder target, View source) {
        this.target = target;

        // The field is called name but the layout id is section. The quoted string names the field
        // in the error text.
        target.name = Utils.findRequiredViewAsType(source, R.id.section, "field 'name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionHeaderRfid.SectionViewHolder target = this.target;
        // The first unbind clears target, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
    }
}
