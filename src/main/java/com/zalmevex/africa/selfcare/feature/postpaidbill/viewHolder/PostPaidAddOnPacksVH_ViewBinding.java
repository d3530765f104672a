/*
 * Binds the buy_add_on_packs TextView of a PostPaidAddOnPacksVH from the source view using
 * ButterKnife's required-view lookup, which throws if the id is absent or the view is not a
 * TextView. unbind() drops the target first, so a second call throws IllegalStateException, and
 * then nulls the field.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public final class PostPaidAddOnPacksVH_ViewBinding implements Unbinder {
  public PostPaidAddOnPacksVH target;

  public PostPaidAddOnPacksVH_ViewBinding(PostPaidAddOnPacksVH target, View source) {
    this.target = target;

    target.buy_add_on_packs = Utils.castView(Utils.findRequiredView(source, R.id.buy_add_on_packs, "field 'buy_add_on_packs'"), R.id.buy_add_on_packs, "field 'buy_add_on_packs'", TextView.class);
  }

  @Override
  public void unbind() {
    PostPaidAddOnPacksVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buy_add_on_packs = null;
  }
}
