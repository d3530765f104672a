/*
 * Scroll view whose scrolling can be switched off through scrollEnabled, which starts as true.
 */
package com.zalmevex.africa.selfcare.views.stack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class StackScrollView extends ScrollView {

  public boolean scrollEnabled = true;

  public StackScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Not intercepting leaves touches with the children.
    if (!scrollEnabled) {
      return false;
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Only the down event is gated. When scrolling is off, the down event returns false, so the
    // later events of that gesture are not delivered here and no scroll happens. Events after a
    // down that was accepted while scrolling was on pass through unchanged.
    if (ev.getAction() != MotionEvent.ACTION_DOWN) {
      return super.onTouchEvent(ev);
    }
    if (scrollEnabled) {
      super.onTouchEvent(ev);
    }
    return scrollEnabled;
  }

  public void setScrollEnabled(boolean enabled) {
    this.scrollEnabled = enabled;
  }
}
