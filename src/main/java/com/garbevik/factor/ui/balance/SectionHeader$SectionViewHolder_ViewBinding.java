/*
 * Binds the name field of a SectionViewHolder to the section TextView of a header row and clears
 * it on unbind.
 */
package com.garbevik.factor.ui.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbevik.factor.R;

public class SectionHeader$SectionViewHolder_ViewBinding implements Unbinder {
  private SectionHeader.SectionViewHolder target;

  @UiThread
  public SectionHeader$SectionViewHolder_ViewBinding(SectionHeader.SectionViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated header layout has no view with id section.
    target.name = Utils.findRequiredViewAsType(source, R.id.section, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionHeader.SectionViewHolder target = this.target;
    // Unbind works once; after target is nulled, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
