/*
 * Binds the fragment's RecyclerView, no-data text and root frame from its inflated layout, and
 * unbind nulls those three fields. Each lookup throws if the layout lacks a view with that id or
 * the view has the wrong type. A binding may be unbound only once, and a second call throws.
 */
package com.garbevik.factor.ui.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbevik.factor.R;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  @UiThread
  public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
    this.target = target;

    // The ids here must match the fragment's layout, or view creation fails at this lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.layout_transaction = Utils.findRequiredViewAsType(source, R.id.layout_transaction, "field 'layout_transaction'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFragment target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
    target.layout_transaction = null;
  }
}
