/*
 * Pager that dims its optional previous and next buttons to show where navigation can go, and
 * sizes its height to its tallest child. Scrolling and both forms of setCurrentItem call
 * updateButtonAlpha with the new position.
 */
package com.zalmevex.africa.selfcare.views.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.shared.core.base.adapter.PageTypeSource;

public class ViewPagerCustomButtons extends AirtelPager {

  public TextView previousButton;
  public TextView nextButton;

  public ViewPagerCustomButtons(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Keeps up to ten pages on each side alive, so onMeasure sees those pages as children when it
    // finds the tallest height.
    setOffscreenPageLimit(10);
  }

  /**
   * When a button is set, the adapter must implement PageTypeSource or the cast throws; page type
   * 1 dims both buttons at any position. With 4 pages, position 0 dims only previous and position
   * 3 dims only next.
   */
  public final void updateButtonAlpha(int position) {
    if (nextButton != null) {
      if (getAdapter() != null) {
        // Next is dimmed when position is at or past the last page, getCount() - 1.
        if (position >= getAdapter().getCount() - 1 || ((PageTypeSource) getAdapter()).getPageType() == 1) {
          nextButton.setAlpha(0.1f);
        } else {
          nextButton.setAlpha(1.0f);
        }
      }
    }
    if (previousButton != null) {
      if (getAdapter() != null) {
        if (position <= 0 || ((PageTypeSource) getAdapter()).getPageType() == 1) {
          previousButton.setAlpha(0.1f);
        } else {
          previousButton.setAlpha(1.0f);
        }
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int max = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View c = getChildAt(i);
      // Each child is measured with unlimited height to find its natural height, and the largest
      // becomes the pager's exact height; with no children the height is 0.
      c.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      int h = c.getMeasuredHeight();
      if (h > max) {
        max = h;
      }
    }

    heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY);

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    // During a drag, position is the leftmost visible page, so the buttons follow that page.
    updateButtonAlpha(position);
  }

  @Override
  public void setCurrentItem(int item) {
    super.setCurrentItem(item);
    updateButtonAlpha(item);
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    super.setCurrentItem(item, smoothScroll);
    updateButtonAlpha(item);
  }
}
