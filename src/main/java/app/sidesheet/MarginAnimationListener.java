/*
 * Updates a side sheet margin on every frame of a ValueAnimator. Each frame computes a margin with
 * Interpolation.lerp from startMargin, the animated fraction and 0. It sets that margin as the
 * start margin on params through the behavior, then requests layout on view so the new value takes
 * effect.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.anim.Interpolation;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final SideSheetBehavior<?> behavior;
  public final ViewGroup.MarginLayoutParams params;
  public final int startMargin;
  public final View view;

  public MarginAnimationListener(
      SideSheetBehavior<?> behavior,
      ViewGroup.MarginLayoutParams params,
      int startMargin,
      View view) {
    this.behavior = behavior;
    this.params = params;
    this.startMargin = startMargin;
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    behavior.a.setMarginStart(
        params,
        Interpolation.lerp(
            startMargin,
            animator.getAnimatedFraction(),
            0));
    // Changing the layout params field alone does not re-lay out the view. requestLayout makes the
    // new margin apply on the next layout pass.
    view.requestLayout();
  }
}
