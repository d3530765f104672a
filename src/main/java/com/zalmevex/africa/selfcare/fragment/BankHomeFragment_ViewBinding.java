/*
 * Binds BankHomeFragment's five views: an error/progress view, a RecyclerView, a FrameLayout
 * parent, a SwipeRefreshLayout and a postpaid TextView. The constructor requires each id and
 * checks each type. unbind() clears the target and then all five fields, so the fragment keeps no
 * view references.
 */
package com.zalmevex.africa.selfcare.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;

public class BankHomeFragment_ViewBinding implements Unbinder {
  public BankHomeFragment target;

  public BankHomeFragment_ViewBinding(BankHomeFragment target, View source) {
    this.target = target;

    // Field names differ from the ids here: refreshErrorView comes from R.id.error_view,
    // mRecyclerView from R.id.recycler_view and mRefreshLayout from R.id.swipe_refresh_layout. The
    // quoted text names the field for the failure message.
    target.refreshErrorView = Utils.castView(Utils.findRequiredView(source, R.id.error_view, "field 'refreshErrorView'"), R.id.error_view, "field 'refreshErrorView'", RefreshErrorProgressBar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mParent = Utils.castView(Utils.findRequiredView(source, R.id.parent, "field 'mParent'"), R.id.parent, "field 'mParent'", FrameLayout.class);
    target.mRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mPostpaidTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_postpaid, "field 'mPostpaidTv'"), R.id.tv_postpaid, "field 'mPostpaidTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BankHomeFragment target = this.target;
    // Throws on a second call, because the line below leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshErrorView = null;
    target.mRecyclerView = null;
    target.mParent = null;
    target.mRefreshLayout = null;
    target.mPostpaidTv = null;
  }
}
