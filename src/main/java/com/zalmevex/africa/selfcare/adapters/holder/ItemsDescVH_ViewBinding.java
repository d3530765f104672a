/*
 * Binder that attaches the tv_desc and tv_value views of an ItemsDescVH row to its two fields as
 * TypefacedTextView, and clears them on unbind.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

@SuppressWarnings("PMD.LongVariable")
public class ItemsDescVH_ViewBinding implements Unbinder {

  /**
   * Held until unbind, which sets it to null and thereby marks the binding as released.
   */
  public ItemsDescVH target;

  public ItemsDescVH_ViewBinding(final ItemsDescVH target, View source) {
    this.target = target;

    // Throws during construction if the view is missing or is not a TypefacedTextView.
    target.mDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_desc, "field 'mDesc'"), R.id.tv_desc,
        "field 'mDesc'", TypefacedTextView.class);
    target.mValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_value, "field 'mValue'"), R.id.tv_value,
        "field 'mValue'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    ItemsDescVH target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mDesc = null;
    target.mValue = null;
  }
}
