/*
 * A ViewPager that can turn off swiping and can post an auto-scroll task on the shared handler.
 * The task is posted when the pager is attached, only if auto-scroll is on and there is more than
 * one page. It is removed when the pager is detached, so setIsAutoScroll and setAutoScrollDuration
 * must be called before attachment to take effect.
 */
package com.zalmevex.africa.selfcare.views.pager;

import app.camera.DispatchTask;

import app.handler.HandlerProvider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.utils.AppResources;

public class AirtelPager extends ViewPager {
	public static final int ZERO = 0;
	public final int defaultAutoScrollDuration = AppResources.resources
			.getInteger(R.integer.gallery_auto_scroll_interval);
	public int autoScrollDuration = ZERO;
	public boolean autoScroll = false;
	public boolean scrollEnabled = true;
	public final DispatchTask autoScrollRunnable = new DispatchTask(this , 9);

	public AirtelPager(final Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getAutoScrollDuration() {
		// A zero or negative duration falls back to the resource default. For example, 0 or -5
		// both return gallery_auto_scroll_interval.
		return autoScrollDuration <= ZERO ? defaultAutoScrollDuration : autoScrollDuration;
	}

	public void setAutoScrollDuration(int autoScrollDuration) {
		this.autoScrollDuration = autoScrollDuration;
	}

	public void setIsAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
	}

	/**
	 * Disables or enables the swiping of the pages
	 */
	public void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Any pending post is removed first, so attaching again does not queue a second task.
		HandlerProvider.handler.removeCallbacks(autoScrollRunnable);
		if (autoScroll) {
			// With zero or one page, nothing is scheduled. getCount gives 0 when no adapter is
			// set.
			if (getCount() > 1) {
				final int autoScrollDuration = getAutoScrollDuration();
				// start the handler for auto scrolling
				HandlerProvider.handler.postDelayed(autoScrollRunnable , autoScrollDuration);
			}
		} else {
			HandlerProvider.handler.removeCallbacks(autoScrollRunnable);
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removing the task here stops it from running against a pager that is no longer shown.
		HandlerProvider.handler.removeCallbacks(autoScrollRunnable);
	}

	/**
	 * @return : returns the adapter's count value
	 */
	public int getCount() {
		final PagerAdapter adapter = getAdapter();
		if (adapter == null)
			return ZERO;
		return adapter.getCount();
	}

	/**
	 * check the condition if the scrollEnabled(sliding effect) of ViewPager is
	 * true or not
	 */
	@Override
	public final boolean onInterceptTouchEvent(final MotionEvent event) {
		// When swiping is disabled, the pager never intercepts touches, so child views still get
		// them.
		return scrollEnabled && super.onInterceptTouchEvent(event);
	}

	/**
	 * check the condition if the scrollEnabled(sliding effect) of ViewPager is
	 * true or not
	 */
	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		return scrollEnabled && super.onTouchEvent(event);
	}
}
