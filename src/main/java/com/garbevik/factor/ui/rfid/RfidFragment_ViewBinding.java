/*
 * Binds RfidFragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup throws if the id is missing or the view has a different type,
 * naming the field in the error.
 */
package com.garbevik.factor.ui.rfid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbevik.factor.R;

public class RfidFragment_ViewBinding implements Unbinder {
    private RfidFragment target;

    @UiThread
    public RfidFragment_ViewBinding(RfidFragment target, View source) {
        this.target = target;

        // The ids and types match the BindView annotations on RfidFragment. The quoted field name
        // is only used in error messages.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvRfid, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.layout_rfid = Utils.findRequiredViewAsType(source, R.id.layout_rfid, "field 'layout_rfid'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RfidFragment target = this.target;
        // The first unbind sets target to null, so a second call fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null means the retained fragment no longer holds on to views from
        // a destroyed layout.
        target.recyclerView = null;
        target.tvNoData = null;
        target.layout_rfid = null;
    }
}
