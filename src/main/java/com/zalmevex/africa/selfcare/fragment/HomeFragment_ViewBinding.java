/*
 * Connects HomeFragment's three view fields to views looked up by id in an inflated layout using
 * ButterKnife's helpers, and sets those fields back to null on unbind.
 */
package com.zalmevex.africa.selfcare.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.HomeScreenTabLayout;
import com.zalmevex.africa.selfcare.views.pager.CustomFragmentViewPager;
import com.google.android.material.appbar.AppBarLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing and castView throws if the view has the wrong
    // type; the quoted field names appear in those error messages.
    target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tablayout, "field \'mTabLayout\'"), R.id.tablayout, "field \'mTabLayout\'", HomeScreenTabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field \'viewPager\'"), R.id.pager, "field \'viewPager\'", CustomFragmentViewPager.class);
    target.mCollapsingAppBar = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_app_bar_layout, "field \'mCollapsingAppBar\'"), R.id.collapsing_app_bar_layout, "field \'mCollapsingAppBar\'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here because target is cleared to null before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;
    target.mCollapsingAppBar = null;
  }
}
