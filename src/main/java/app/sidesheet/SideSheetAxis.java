/*
 * Turns side sheet geometry into values for one horizontal edge. Every method except isFastFling
 * branches on mode: mode 0 works with the left edge and left margin, and any other mode with the
 * right edge and right margin. Offsets come from the SideSheetBehavior fields k, l, m, n and o,
 * read fresh on each call. Results therefore follow the behavior's current values rather than
 * values captured at construction.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** The configuration for the SideSheet's units. Mode 0 is a sheet on the left edge, any other mode one on the right edge. */
public final class SideSheetAxis {
  public final int mode;
  public final SideSheetBehavior<?> behavior;

  public SideSheetAxis(SideSheetBehavior<?> behavior, int mode) {
    this.mode = mode;
    this.behavior = behavior;
  }

  public final int getMarginStart(ViewGroup.MarginLayoutParams layoutParams) {
    if (mode == 0) {
      return layoutParams.leftMargin;
    }
    return layoutParams.rightMargin;
  }

  public final int getMarginEnd(ViewGroup.MarginLayoutParams layoutParams) {
    if (mode == 0) {
      return layoutParams.leftMargin;
    }
    return layoutParams.rightMargin;
  }

  /**
   * The result is clamped at zero. In mode 0 it is n + o; otherwise it is m - l - o, so m=1080,
   * l=300, o=20 gives 760.
   */
  public final int getExpandedOffset() {
    if (mode == 0) {
      return Math.max(0, behavior.n + behavior.o);
    }
    return Math.max(0, behavior.m - behavior.l - behavior.o);
  }

  /**
   * In mode 0 the result is -l - o, so l=300 and o=20 give -320. Other modes return m.
   */
  public final int getCollapsedOffset() {
    if (mode == 0) {
      return -behavior.l - behavior.o;
    }
    return behavior.m;
  }

  public final int getInnerOffset() {
    if (mode == 0) {
      return behavior.o;
    }
    return behavior.m;
  }

  public final void setMarginStart(ViewGroup.MarginLayoutParams layoutParams, int margin) {
    if (mode == 0) {
      layoutParams.leftMargin = margin;
    } else {
      layoutParams.rightMargin = margin;
    }
  }

  public final int getHiddenOffset() {
    if (mode == 0) {
      return -behavior.l;
    }
    return behavior.m;
  }

  /**
   * Gives where parentOffset lies between the collapsed offset (0) and the expanded offset (1). In
   * mode 0, with collapsed -320 and expanded 20, an offset of -150 gives 170/340 = 0.5. On the
   * right side, with m=1080 and expanded 760, an offset of 920 gives 160/320 = 0.5. This is float
   * division, so equal offsets produce infinity or NaN rather than an exception.
   */
  public final float getOffsetFraction(int parentOffset) {
    if (mode == 0) {
      float collapsedOffset = getCollapsedOffset();
      return (parentOffset - collapsedOffset) / (getExpandedOffset() - collapsedOffset);
    }
    float parentWidth = behavior.m;
    return (parentWidth - parentOffset) / (parentWidth - getExpandedOffset());
  }

  /**
   * Mode 0 counts positive velocity as the fling direction and other modes count negative
   * velocity. A velocity of zero is false in both.
   */
  public final boolean isFlingTowardsEnd(float velocity) {
    if (mode == 0) {
      return velocity > 0;
    }
    return velocity < 0;
  }

  public final int getEdgeWithMargin(View child) {
    if (mode == 0) {
      return child.getRight() + behavior.o;
    }
    return child.getLeft() - behavior.o;
  }

  public final int getParentEdge(CoordinatorLayout parent) {
    if (mode == 0) {
      return parent.getLeft();
    }
    return parent.getRight();
  }

  /**
   * Adds velocity times k to the left edge (mode 0) or the right edge, and tests whether the
   * magnitude exceeds 0.5.
   */
  public final boolean isPastDragThreshold(View settlingView, float releasedChildXPosition) {
    if (mode == 0) {
      return Math.abs(settlingView.getLeft() + releasedChildXPosition * behavior.k) > 0.5f;
    }
    return Math.abs(settlingView.getRight() + releasedChildXPosition * behavior.k) > 0.5f;
  }

  /**
   * Uses integer division. In mode 0, expanded 20 and collapsed -320 give a threshold of 170 for
   * the child's right edge.
   */
  public final boolean isPastHalfway(View child) {
    if (mode == 0) {
      return child.getRight() < (getExpandedOffset() - getCollapsedOffset()) / 2;
    }
    return child.getLeft() > (getExpandedOffset() + behavior.m) / 2;
  }

  /**
   * Ignores mode. The fling must also be mostly horizontal, so x=600 with y=700 fails even though
   * x exceeds 500.
   */
  public final boolean isFastFling(float xVelocity, float yVelocity) {
    // 500 is the velocity above which a horizontal fling counts as fast.
    return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
  }

  /**
   * Returns 1 for mode 0 and 0 for any other mode.
   */
  public final int getDirectionSign() {
    if (mode == 0) {
      return 1;
    }
    return 0;
  }

  /**
   * Margins change only while left is at most m. Mode 0 stores right as the left margin. Other
   * modes store the distance from left to m, so m=1080 and left=800 set rightMargin to 280.
   */
  public final void updateMargins(
      ViewGroup.MarginLayoutParams layoutParams, int left, int right) {
    if (mode == 0) {
      if (left <= behavior.m) {
        layoutParams.leftMargin =
            right;
      }
    } else {
      int parentWidth = behavior.m;
      if (left <= parentWidth) {
        layoutParams.rightMargin = parentWidth - left;
      }
    }
  }
}
