/*
 * Binds the browse-plan activity's seven view fields from the inflated source view and later
 * clears them. The constructor stores the activity and fills each field through c.b applied to
 * c.c's result, passing the view id, a description naming the field, and the class the field
 * expects. a() is the Unbinder call that undoes this, once.
 */
package com.zalmevex.africa.selfcare.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.misc.PagerSlidingTabStrip;
import com.zalmevex.africa.selfcare.views.pager.AirtelPager;

import n.b.c;

public class BrowsePlanActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once a() has run, which is how a() detects a second call.
   */
  public BrowsePlanActivity target;

  public BrowsePlanActivity_ViewBinding(BrowsePlanActivity target, View source) {
    this.target = target;

    target.mOffersPager = c.b(c.c(source, R.id.offer_tabs_pager, "field 'mOffersPager'"), R.id.offer_tabs_pager, "field 'mOffersPager'", AirtelPager.class);
    target.mErrorMessage = c.b(c.c(source, R.id.error_message, "field 'mErrorMessage'"), R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mProgress = c.b(c.c(source, R.id.progress_bar, "field 'mProgress'"), R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
    target.mTabs = c.b(c.c(source, R.id.offer_tabs_pager_strip, "field 'mTabs'"), R.id.offer_tabs_pager_strip, "field 'mTabs'", PagerSlidingTabStrip.class);
    target.mToolbar = c.b(c.c(source, R.id.top_toolbar, "field 'mToolbar'"), R.id.top_toolbar, "field 'mToolbar'", Toolbar.class);
    target.lytPager = c.b(c.c(source, R.id.lytPager, "field 'lytPager'"), R.id.lytPager, "field 'lytPager'", LinearLayout.class);
    target.refreshErrorView = c.b(c.c(source, R.id.error_view, "field 'refreshErrorView'"), R.id.error_view, "field 'refreshErrorView'", RefreshErrorProgressBar.class);
  }

  @Override
  public void a() {
    BrowsePlanActivity target = this.target;
    // A second a() call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so any field added there needs a
    // matching line here.
    target.mOffersPager = null;
    target.mErrorMessage = null;
    target.mProgress = null;
    target.mTabs = null;
    target.mToolbar = null;
    target.lytPager = null;
    target.refreshErrorView = null;
  }
}
