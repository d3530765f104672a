/*
 * ButterKnife binding for PostPaidAddOnPackVH. The constructor finds R.id.recyclerView in the
 * source view and stores it in the holder as a RecyclerView, and unbind() clears that field. If
 * the view is missing or is not a RecyclerView, the constructor throws.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public final class PostPaidAddOnPackVH_ViewBinding implements Unbinder {
  public PostPaidAddOnPackVH target;

  public PostPaidAddOnPackVH_ViewBinding(PostPaidAddOnPackVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostPaidAddOnPackVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
