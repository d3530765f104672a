/*
 * A ViewPager whose swiping can be switched off and which can jump to a page named in a deep link.
 * handleUri builds pendingSwipe and scrolls to the target page. When the page change lands, the
 * listener hides the soft keyboard and posts pendingSwipe, which passes the link's parameters to
 * the target fragment and clears itself. The listener is registered only while the view is
 * attached to a window, and pagerAdapter must have been set through setAdapter before handleUri is
 * called.
 */
package com.zalmevex.africa.selfcare.views.pager;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import deeplink.CameraHandle;
import app.shared.core.base.adapter.CustomFragmentStatePagerAdapter;
import app.core.shared.common.contract.ArgumentFragment;
import app.handler.HandlerProvider;

public class CustomFragmentViewPager extends ViewPager {

  /**
   * Each call to onPageSelected hides the keyboard and runs any swipe left waiting by handleUri.
   */
  public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageSelected(int position) {
      ValidationUtils.hideKeyboard(getContext(), CustomFragmentViewPager.this);

      // Post any pending deeplink navigation tasks
      if (pendingSwipe != null) {
        // Posting rather than running directly defers the argument hand-off until after this
        // selection callback returns; because the task clears itself, later selections do nothing.
        HandlerProvider.handler.post(pendingSwipe);
      }
    }
  };

  /**
   * Defaults to false, so the pager ignores swipes until setPagingEnabled(true) is called.
   */
  public boolean pagingEnabled;

  /**
   * Set by handleUri and reset to null by the task itself when it runs; a later handleUri call
   * replaces a task that is still waiting.
   */
  public Runnable pendingSwipe;

  public CustomFragmentStatePagerAdapter pagerAdapter;

  public CustomFragmentViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Moves the pager to the page named in a swipe_pager deep link
  public void handleUri(Uri uri) {
    CameraHandle deepLink = CameraHandle.fromUri(uri);
    // The link's action decides the handling; empty actions and any action other than swipe_pager
    // are ignored.
    final String host = deepLink.getAction();
    if (TextUtils.isEmpty(host)) {
      return;
    }
    switch (host) {
      case "swipe_pager": {
        final Bundle args = deepLink.parameters();
        pendingSwipe = new Runnable() {
          @Override
          public void run() {
            // Read when the task runs, so the fragment is looked up after the page change rather
            // than when the link arrives.
            String path = args.getString("p");
            Fragment frag = pagerAdapter.getFragment(path);

            // Fragments that do not implement ArgumentFragment, including a null lookup result,
            // are skipped, but the task still clears itself.
            if (frag instanceof ArgumentFragment) {
              ((ArgumentFragment) frag).applyArguments(args);
            }
            pendingSwipe = null;
          }
        };
        final String parentActiveFragmentPath = pagerAdapter.getActiveFragmentPath();
        // With no parameters or no active page path, no scroll happens, yet pendingSwipe stays set
        // and runs at the next page selection.
        if(args != null && !TextUtils.isEmpty(parentActiveFragmentPath)) {
          String path = args.getString("p");
          int newPosition = pagerAdapter.getFragmentPosition(path);
          // An unknown path falls back to the position of the currently active page.
          if(newPosition == -1) {
            newPosition = pagerAdapter.getFragmentPosition(parentActiveFragmentPath);
          }
          // When the adapter reports more pages than its pages list holds, positions shift by one;
          // for example, with a pages list of size 3 and getCount() of 4, a found position of 1
          // becomes 2.
          if(pagerAdapter.getCount() != pagerAdapter.pages.size()) {
            newPosition++;
          }
          // If the pager is already on the target page, no page change occurs. pendingSwipe then
          // waits for the next call to onPageSelected.
          if(getCurrentItem() != newPosition) {
            setCurrentItem(newPosition, true);
          }
        }
        break;
      }
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    addOnPageChangeListener(pageChangeListener);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    removeOnPageChangeListener(pageChangeListener);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // With paging off, the pager neither takes touches from its children nor scrolls on them,
    // while setCurrentItem still changes pages.
    if (this.pagingEnabled) {
      return super.onInterceptTouchEvent(ev);
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (this.pagingEnabled) {
      return super.onTouchEvent(ev);
    }
    return false;
  }

  @Override
  public void setAdapter(final PagerAdapter adapter) {
    super.setAdapter(adapter);
    if (!(adapter instanceof CustomFragmentStatePagerAdapter)) {
      throw new RuntimeException("Use this widget only with CustomFragmentStatePagerAdapter");
    }
    this.pagerAdapter = (CustomFragmentStatePagerAdapter) adapter;
  }

  public void setPagingEnabled(boolean enabled) {
    this.pagingEnabled = enabled;
  }
}
