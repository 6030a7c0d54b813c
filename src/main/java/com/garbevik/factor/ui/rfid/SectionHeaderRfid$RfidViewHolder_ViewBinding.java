/*
 * Binds the six TextViews of one RfidViewHolder by id from its row view, and sets them back to
 * null on unbind. A lookup throws when an id is missing from the row layout or the view found is
 * not a TextView. Unbinding twice throws, because the first call clears target.
 */
package com.garbevik.factor.ui.rfid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbevik.factor.R;

public class SectionHeaderRfid$RfidViewHolder_ViewBinding implements Unbinder {
    private SectionHeaderRfid.RfidViewHolder target;

    @UiThread
    public SectionHeaderRfid$RfidViewHolder_ViewBinding(SectionHeaderRfid.RfidViewHolder target, View source) {
        this.target = target;

        // These ids match the BindView annotations on SectionHeaderRfid.RfidViewHolder. Each
        // quoted name only labels the field in the error raised when its view is missing.
        target.rfidData = Utils.findRequiredViewAsType(source, R.id.rfidData, "field 'rfidData'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
        target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tvNotification, "field 'tvNotification'", TextView.class);
        target.rfidItem = Utils.findRequiredViewAsType(source, R.id.rfidItem, "field 'rfidItem'", TextView.class);
        target.rfidException = Utils.findRequiredViewAsType(source, R.id.rfidException, "field 'rfidException'", TextView.class);
        target.rfidTagType = Utils.findRequiredViewAsType(source, R.id.rfidTagType, "field 'rfidTagType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionHeaderRfid.RfidViewHolder target = this.target;
        // After the first unbind, target is null, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only this holder's fields are cleared. The row view itself is left as it is.
        target.rfidData = null;
        target.tvFilter = null;
        target.tvNotification = null;
        target.rfidItem = null;
        target.rfidException = null;
        target.rfidTagType = null;
    }
}
