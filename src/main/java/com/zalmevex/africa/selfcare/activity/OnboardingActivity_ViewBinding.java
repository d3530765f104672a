/*
 * Binds four views of the onboarding activity: refresh layout, toolbar, downtime container and
 * downtime message. Each is assigned through c.b over c.c with its id, field description and
 * expected class; a() reverses this once.
 */
package com.zalmevex.africa.selfcare.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import androidx.appcompat.widget.Toolbar;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import n.b.c;

public class OnboardingActivity_ViewBinding implements Unbinder {
  public OnboardingActivity target;

  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = c.b(c.c(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = c.b(c.c(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDowntimeView = c.b(c.c(source, R.id.rl_downtime, "field 'mDowntimeView'"), R.id.rl_downtime, "field 'mDowntimeView'", RelativeLayout.class);
    target.mDowntimeMsg = c.b(c.c(source, R.id.tv_down_msg, "field 'mDowntimeMsg'"), R.id.tv_down_msg, "field 'mDowntimeMsg'", TypefacedTextView.class);
  }

  @Override
  public void a() {
    OnboardingActivity target = this.target;
    // A second a() throws IllegalStateException, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so keep the two lists in step.
    target.mRefreshLayout = null;
    target.mToolbar = null;
    target.mDowntimeView = null;
    target.mDowntimeMsg = null;
  }
}
