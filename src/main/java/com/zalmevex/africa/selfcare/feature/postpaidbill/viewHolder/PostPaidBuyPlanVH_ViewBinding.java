/*
 * Binds the four views a PostPaidBuyPlanVH needs: expand and collapse as plain Views, plus a
 * CardView and a RecyclerView that are also cast-checked. unbind() nulls all four and can only run
 * once.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public final class PostPaidBuyPlanVH_ViewBinding implements Unbinder {
  public PostPaidBuyPlanVH target;

  public PostPaidBuyPlanVH_ViewBinding(PostPaidBuyPlanVH target, View source) {
    this.target = target;

    // findRequiredView already returns a View, so no cast is done here, and a view of any type
    // with these ids is accepted; only its presence is checked.
    target.expand = Utils.findRequiredView(source, R.id.expand, "field 'expand'");
    target.collapse = Utils.findRequiredView(source, R.id.collapse, "field 'collapse'");
    target.cardLayout = Utils.castView(Utils.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'"), R.id.cardLayout, "field 'cardLayout'", CardView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostPaidBuyPlanVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expand = null;
    target.collapse = null;
    target.cardLayout = null;
    target.recyclerView = null;
  }
}
