/*
 * Binds a PostPaidUsageVH's RecyclerView and title TextView from the source view and nulls both in
 * unbind(). Each lookup is required, so a layout that lacks either id fails when the binding is
 * built.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;

public final class PostPaidUsageVH_ViewBinding implements Unbinder {
  public PostPaidUsageVH target;

  public PostPaidUsageVH_ViewBinding(PostPaidUsageVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The title id comes from a different R class than R.id.recyclerView; the layout must still
    // contain a view with that id, and it must be a TextView.
    target.title = Utils.castView(Utils.findRequiredView(source, com.appsflyer.R.id.title, "field 'title'"), com.appsflyer.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PostPaidUsageVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
  }
}
