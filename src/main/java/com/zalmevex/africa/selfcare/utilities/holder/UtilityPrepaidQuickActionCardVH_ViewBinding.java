/*
 * Butter Knife binding for UtilityPrepaidQuickActionCardVH. It assigns the recycler view and the
 * divider from the root view to the holder's public fields. unbind sets them back to null exactly
 * once.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public class UtilityPrepaidQuickActionCardVH_ViewBinding implements Unbinder {
  public UtilityPrepaidQuickActionCardVH target;

  public UtilityPrepaidQuickActionCardVH_ViewBinding(UtilityPrepaidQuickActionCardVH target,
      View view) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView; the quoted field name
    // identifies the failure.
    target.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.divider = Utils.castView(Utils.findRequiredView(view, R.id.divider, "field 'divider'"), R.id.divider, "field 'divider'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    UtilityPrepaidQuickActionCardVH target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.divider = null;
  }
}
