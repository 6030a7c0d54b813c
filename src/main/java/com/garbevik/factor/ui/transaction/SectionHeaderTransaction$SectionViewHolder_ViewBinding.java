/*
 * Binds a section header row's TextView to the holder's name field. The constructor looks the view
 * up in the inflated row, and unbind clears the field again, so the holder stops referring to that
 * view.
 */
package com.garbevik.factor.ui.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbevik.factor.R;

public class SectionHeaderTransaction$SectionViewHolder_ViewBinding implements Unbinder {
  private SectionHeaderTransaction.SectionViewHolder target;

  @UiThread
  public SectionHeaderTransaction$SectionViewHolder_ViewBinding(
      SectionHeaderTransaction.SectionViewHolder target, View source) {
    this.target = target;

    // The view is looked up by id and cast, and the call throws if the row has no view with that
    // id or it is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.section, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionHeaderTransaction.SectionViewHolder target = this.target;
    // Only one unbind is allowed per binding, and a second call fails here instead of clearing
    // fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
