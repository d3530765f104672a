/*
 * ButterKnife binding for PostPaidMyPlanVH. It sets recyclerView from R.id.recyclerView in the
 * source view and throws if that view is missing or is not a RecyclerView. unbind() clears the
 * field and throws if called a second time.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public final class PostPaidMyPlanVH_ViewBinding implements Unbinder {
  public PostPaidMyPlanVH target;

  public PostPaidMyPlanVH_ViewBinding(PostPaidMyPlanVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostPaidMyPlanVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
