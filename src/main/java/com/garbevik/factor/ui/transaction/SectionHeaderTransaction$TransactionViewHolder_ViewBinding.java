/*
 * Binds the four TextViews of a transaction row to the matching fields of its holder. The
 * constructor looks each view up by id in the inflated row and stores it in the holder, and unbind
 * nulls those fields. A binding can be unbound only once.
 */
package com.garbevik.factor.ui.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbevik.factor.R;

public class SectionHeaderTransaction$TransactionViewHolder_ViewBinding implements Unbinder {
  private SectionHeaderTransaction.TransactionViewHolder target;

  @UiThread
  public SectionHeaderTransaction$TransactionViewHolder_ViewBinding(
      SectionHeaderTransaction.TransactionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or it is not a TextView, so a layout
    // missing any of the four views fails when the holder is built.
    target.tvTransItem = Utils.findRequiredViewAsType(source, R.id.tvTransItem, "field 'tvTransItem'", TextView.class);
    target.tvTransData = Utils.findRequiredViewAsType(source, R.id.tvTransData, "field 'tvTransData'", TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tvTransaction, "field 'tvTransaction'", TextView.class);
    target.tvTransQuantity = Utils.findRequiredViewAsType(source, R.id.tvTransQuantity, "field 'tvTransQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionHeaderTransaction.TransactionViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled so the holder no longer holds the row's views.
    target.tvTransItem = null;
    target.tvTransData = null;
    target.tvTransaction = null;
    target.tvTransQuantity = null;
  }
}
