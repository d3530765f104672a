/*
 * Binder that fills the label, subtitle and balance fields of a PrepaidDataMainItemVH with their
 * TypefacedTextView children, and clears all three on a single unbind.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

@SuppressWarnings("PMD.LongVariable")
public class PrepaidDataMainItemVH_ViewBinding implements Unbinder {

  /**
   * Stays non-null until unbind sets it to null, which marks this binding as released.
   */
  public PrepaidDataMainItemVH target;

  public PrepaidDataMainItemVH_ViewBinding(final PrepaidDataMainItemVH target, View source) {
    this.target = target;

    // Throws at construction if tv_label is missing or is not a TypefacedTextView; the binding
    // fails instead of leaving the field null.
    target.mLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_label, "field 'mLabel'"), R.id.tv_label,
        "field 'mLabel'", TypefacedTextView.class);
    target.mSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_subTitle, "field 'mSubTitle'"),
        R.id.tv_subTitle, "field 'mSubTitle'", TypefacedTextView.class);
    target.mBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_balance_value, "field 'mBalance'"),
        R.id.tv_balance_value, "field 'mBalance'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    PrepaidDataMainItemVH target = this.target;
    if (target == null) {
      // Unbinding twice throws, so callers must keep track of whether this binder was already
      // released.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // All three fields are nulled after the target reference is cleared.
    target.mLabel = null;
    target.mSubTitle = null;
    target.mBalance = null;
  }
}
