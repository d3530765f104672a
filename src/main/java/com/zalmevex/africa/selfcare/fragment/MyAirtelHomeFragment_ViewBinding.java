/*
 * Fills the fragment's four view fields with views looked up by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.zalmevex.africa.selfcare.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public class MyAirtelHomeFragment_ViewBinding implements Unbinder {
  public MyAirtelHomeFragment target;

  /**
   * Each view must exist and have the field's type; otherwise the lookup or cast throws, with the
   * quoted field name in the message.
   */
  public MyAirtelHomeFragment_ViewBinding(MyAirtelHomeFragment target, View source) {
    this.target = target;

    target.refreshErrorView = Utils.castView(Utils.findRequiredView(source, R.id.error_view, "field 'refreshErrorView'"), R.id.error_view, "field 'refreshErrorView'", RefreshErrorProgressBar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mParent = Utils.castView(Utils.findRequiredView(source, R.id.parent, "field 'mParent'"), R.id.parent, "field 'mParent'", FrameLayout.class);
    target.mRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAirtelHomeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshErrorView = null;
    target.mRecyclerView = null;
    target.mParent = null;
    target.mRefreshLayout = null;
  }
}
