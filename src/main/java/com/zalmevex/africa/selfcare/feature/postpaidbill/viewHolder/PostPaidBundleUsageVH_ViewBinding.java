/*
 * Fills three fields of a PostPaidBundleUsageVH from the source view: one RecyclerView and two
 * TextViews, each found by id. Every lookup is required and type-checked, so construction stops at
 * the first missing or mistyped view. unbind() reverses this and leaves the holder with no view
 * references.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public final class PostPaidBundleUsageVH_ViewBinding implements Unbinder {
  public PostPaidBundleUsageVH target;

  public PostPaidBundleUsageVH_ViewBinding(PostPaidBundleUsageVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.buy_add_on_packs = Utils.castView(Utils.findRequiredView(source, R.id.buy_add_on_packs, "field 'buy_add_on_packs'"), R.id.buy_add_on_packs, "field 'buy_add_on_packs'", TextView.class);
    target.add_on_packs = Utils.castView(Utils.findRequiredView(source, R.id.add_on_packs, "field 'add_on_packs'"), R.id.add_on_packs, "field 'add_on_packs'", TextView.class);
  }

  @Override
  public void unbind() {
    PostPaidBundleUsageVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind() on this binding fails the check
    // above and throws instead of running twice.
    this.target = null;

    target.recyclerView = null;
    target.buy_add_on_packs = null;
    target.add_on_packs = null;
  }
}
