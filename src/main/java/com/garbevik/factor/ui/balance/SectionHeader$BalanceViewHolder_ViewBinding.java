/*
 * Fills the two TextView fields of a BalanceViewHolder from a row view and clears them on unbind,
 * serving ButterKnife's bind and unbind calls.
 */
package com.garbevik.factor.ui.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbevik.factor.R;

public class SectionHeader$BalanceViewHolder_ViewBinding implements Unbinder {
  private SectionHeader.BalanceViewHolder target;

  @UiThread
  public SectionHeader$BalanceViewHolder_ViewBinding(SectionHeader.BalanceViewHolder target,
      View source) {
    this.target = target;

    // The item-name field binds to the view with id tvItem; findRequiredViewAsType throws if the
    // row layout lacks either id.
    target.tvBalanceItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvBalanceItem'", TextView.class);
    target.tvBalanceQun = Utils.findRequiredViewAsType(source, R.id.tvBalanceQun, "field 'tvBalanceQun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionHeader.BalanceViewHolder target = this.target;
    // A second unbind throws, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceItem = null;
    target.tvBalanceQun = null;
  }
}
