/*
 * Binder that attaches the menu_item view to OverflowItemVH.mMenuItem and nulls it on the one
 * allowed unbind.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

@SuppressWarnings("PMD.LongVariable")
public class OverflowItemVH_ViewBinding implements Unbinder {

  public OverflowItemVH target;

  public OverflowItemVH_ViewBinding(final OverflowItemVH target, View source) {
    this.target = target;

    // Lookup and cast both throw at construction if the layout lacks a TypefacedTextView with this
    // id.
    target.mMenuItem = Utils.castView(Utils.findRequiredView(source, R.id.menu_item, "field 'mMenuItem'"), R.id.menu_item,
        "field 'mMenuItem'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    OverflowItemVH target = this.target;
    if (target == null) {
      // Calling unbind twice throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMenuItem = null;
  }
}
