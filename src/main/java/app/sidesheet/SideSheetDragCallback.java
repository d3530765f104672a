/*
 * Supplies drag-helper decisions for two sheet behaviors behind one DragOwner. Mode 0 casts the
 * owner to SideSheetBehavior and any other mode casts it to BottomSheetBehavior, so the owner must
 * match the mode or a ClassCastException follows. Capture, movement, release, clamping and range
 * callbacks each branch on mode. A release ends by asking the behavior to settle at a chosen state
 * code. getViewVerticalDragRange tests mode == 1, so other nonzero modes use the superclass range.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import app.binding.recycler.DragHelperCallback;
import app.drag.DragOwner;
import app.notify.RangeUtils;
import app.text.StringBuilderHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

/** ViewDragHelper callbacks for a side sheet (mode 0) or a bottom sheet (any other mode). */
public final class SideSheetDragCallback extends DragHelperCallback {

  /**
   * State codes compared with the behaviors' state fields and passed to their state and settle
   * calls.
   */
  private static final int STATE_DRAGGING = 1;
  private static final int STATE_EXPANDED = 3;
  private static final int STATE_COLLAPSED = 4;
  private static final int STATE_HIDDEN = 5;
  private static final int STATE_HALF_EXPANDED = 6;

  public final int mode;
  public final DragOwner behavior;

  public SideSheetDragCallback(DragOwner behavior, int mode) {
    this.mode = mode;
    this.behavior = behavior;
  }

  /**
   * Side sheet: a capture succeeds only when the state is not dragging and the reference p holds
   * this exact child. Bottom sheet: a capture is refused while dragging or when b0 is set.
   */
  @Override
  public final boolean tryCaptureView(int pointerId, View child) {
    if (mode == 0) {
      SideSheetBehavior sideSheet = (SideSheetBehavior) behavior;
      return sideSheet.h != STATE_DRAGGING
          && sideSheet.p != null
          && sideSheet.p.get() == child;
    }
    BottomSheetBehavior bottomSheet = (BottomSheetBehavior) behavior;
    int state = bottomSheet.L;
    if (state == STATE_DRAGGING || bottomSheet.b0) {
      return false;
    }
    // When the bottom sheet is expanded and the pointer equals Z, a scrolling child that can still
    // scroll up (canScrollVertically(-1)) keeps the gesture and the sheet is not captured.
    if (state == STATE_EXPANDED && bottomSheet.Z == pointerId) {
      Reference scrollingChildRef = bottomSheet.V;
      View scrollingChild = scrollingChildRef != null ? (View) scrollingChildRef.get() : null;
      if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
        return false;
      }
    }
    System.currentTimeMillis();
    Reference viewRef = bottomSheet.U;
    return viewRef != null && viewRef.get() == child;
  }

  /**
   * A bottom sheet only forwards the new top to y. A side sheet updates the margins of the view in
   * q from the changed view's edges, then reaches the registered callbacks.
   */
  @Override
  public final void onViewPositionChanged(View changedView, int left, int top) {
    if (mode != 0) {
      ((BottomSheetBehavior) behavior).y(top);
      return;
    }
    SideSheetBehavior sideSheet = (SideSheetBehavior) behavior;
    Reference referenceView = sideSheet.q;
    if (referenceView != null) {
      View view = (View) referenceView.get();
      if (view != null) {
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // setLayoutParams is called again after the edit so the changed margins are applied to the
        // view.
        if (layoutParams != null) {
          sideSheet.a.updateMargins(
                  layoutParams,
                  changedView.getLeft(),
                  changedView.getRight());
          view.setLayoutParams(layoutParams);
        }
      }
    }
    Set callbacks = sideSheet.v;
    if (!callbacks.isEmpty()) {
      sideSheet.a.getOffsetFraction(left);
      Iterator iterator = callbacks.iterator();
      if (iterator.hasNext()) {
        // A registered callback cannot be notified here and ends in an exception.
        StringBuilderHelper.consume(iterator.next());
        throw null;
      }
    }
  }

  /**
   * Only entry into dragging is handled, and only when g (side sheet) or K (bottom sheet) is set.
   */
  @Override
  public final void onViewDragStateChanged(int state) {
    if (mode == 0) {
      if (state == STATE_DRAGGING) {
        SideSheetBehavior sideSheet = (SideSheetBehavior) behavior;
        if (sideSheet.g) {
          sideSheet.w(STATE_DRAGGING);
        }
      }
    } else if (state == STATE_DRAGGING) {
      BottomSheetBehavior bottomSheet = (BottomSheetBehavior) behavior;
      if (bottomSheet.K) {
        bottomSheet.I(STATE_DRAGGING);
      }
    }
  }

  /**
   * Side sheet: the target starts at EXPANDED and a fling toward the end keeps it. Otherwise, past
   * the drag threshold, a fast fling or a release past halfway hides the sheet. Before the
   * threshold, a nonzero and mostly horizontal velocity hides it.
   */
  @Override
  public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
    if (mode == 0) {
      SideSheetBehavior sideSheet = (SideSheetBehavior) behavior;
      int settleTarget = STATE_EXPANDED;
      if (!sideSheet.a.isFlingTowardsEnd(xVelocity)) {
        if (sideSheet.a.isPastDragThreshold(releasedChild, xVelocity)) {
          if (sideSheet.a.isFastFling(xVelocity, yVelocity)
              || sideSheet.a.isPastHalfway(releasedChild)) {
            settleTarget = STATE_HIDDEN;
          }
        } else if (xVelocity != 0.f && Math.abs(xVelocity) > Math.abs(yVelocity)) {
          settleTarget = STATE_HIDDEN;
        } else {
          // Otherwise the nearer offset wins, with ties hiding. For example, left 100 with
          // expanded 20 and collapsed -320 gives distances 80 and 420, so the sheet stays
          // EXPANDED.
          int left = releasedChild.getLeft();
          int distanceToExpandedEdge = Math.abs(left - sideSheet.a.getExpandedOffset());
          int distanceToCollapsedEdge = Math.abs(left - sideSheet.a.getCollapsedOffset());
          if (distanceToExpandedEdge >= distanceToCollapsedEdge) {
            settleTarget = STATE_HIDDEN;
          }
        }
      }
      sideSheet.y(releasedChild, settleTarget, true);
      return;
    }

    // Bottom sheet: the target starts at HALF_EXPANDED and each branch may replace it. An upward
    // velocity (below zero) goes to the last two branches.
    BottomSheetBehavior bottomSheet = (BottomSheetBehavior) behavior;
    int settleTarget = STATE_HALF_EXPANDED;
    if (!(yVelocity < 0.0F)) {
      if (bottomSheet.I && bottomSheet.J(releasedChild, yVelocity)) {
        if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheet.d)) {
          int top = releasedChild.getTop();
          int offset = bottomSheet.T;
          if (top <= (bottomSheet.C() + offset) / 2) {
            if (bottomSheet.b
                || Math.abs(releasedChild.getTop() - bottomSheet.C())
                    < Math.abs(releasedChild.getTop() - bottomSheet.E)) {
              settleTarget = STATE_EXPANDED;
            }
          } else {
            settleTarget = STATE_HIDDEN;
          }
        } else {
          settleTarget = STATE_HIDDEN;
        }
      } else if (yVelocity != 0.0F && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
        if (bottomSheet.b) {
          settleTarget = STATE_COLLAPSED;
        } else {
          int top = releasedChild.getTop();
          if (Math.abs(top - bottomSheet.E) >= Math.abs(top - bottomSheet.G)) {
            settleTarget = STATE_COLLAPSED;
          }
        }
      } else {
        // With no usable velocity and b set, the sheet goes to the nearer of D and G.
        int top = releasedChild.getTop();
        if (bottomSheet.b) {
          if (Math.abs(top - bottomSheet.D) < Math.abs(top - bottomSheet.G)) {
            settleTarget = STATE_EXPANDED;
          } else {
            settleTarget = STATE_COLLAPSED;
          }
        } else {
          // Without b, a top above E expands only when the top itself is less than its distance to
          // G. A top at or below E goes to the nearer of E and G, with ties collapsing.
          int threshold = bottomSheet.E;
          if (top < threshold) {
            if (top < Math.abs(top - bottomSheet.G)) {
              settleTarget = STATE_EXPANDED;
            }
          } else if (Math.abs(top - threshold) >= Math.abs(top - bottomSheet.G)) {
            settleTarget = STATE_COLLAPSED;
          }
        }
      }
    } else if (!bottomSheet.b) {
      // Upward release: with b set the sheet always expands; without it, the sheet expands only
      // when its top is at or above E.
      int top = releasedChild.getTop();
      System.currentTimeMillis();
      if (top <= bottomSheet.E) {
        settleTarget = STATE_EXPANDED;
      }
    } else {
      settleTarget = STATE_EXPANDED;
    }
    // K receives HALF_EXPANDED when no branch changed the target.
    bottomSheet.K(releasedChild, settleTarget, true);
  }

  @Override
  public final int clampViewPositionHorizontal(int left, View child) {
    if (mode == 0) {
      SideSheetBehavior sideSheet = (SideSheetBehavior) behavior;
      // The side sheet's left edge is kept between the hidden offset and the inner offset.
      return RangeUtils.clamp(
          left,
          sideSheet.a
              .getHiddenOffset(),
          sideSheet.a
              .getInnerOffset());
    }
    // Other modes return the current left, so a bottom sheet never moves sideways. Likewise, a
    // side sheet keeps its top in clampViewPositionVertical.
    return child.getLeft();
  }

  @Override
  public final int clampViewPositionVertical(int top, View child) {
    if (mode == 0) {
      return child.getTop();
    }
    return RangeUtils.clamp(top, ((BottomSheetBehavior) behavior).C(), getViewVerticalDragRange());
  }

  @Override
  public int getViewHorizontalDragRange(View child) {
    if (mode == 0) {
      SideSheetBehavior sideSheet = (SideSheetBehavior) behavior;
      // The side sheet's horizontal travel is l + o.
      return sideSheet.l + sideSheet.o;
    }
    return super.getViewHorizontalDragRange(child);
  }

  @Override
  public int getViewVerticalDragRange() {
    if (mode == 1) {
      BottomSheetBehavior bottomSheet = (BottomSheetBehavior) behavior;
      return bottomSheet.I ? bottomSheet.T : bottomSheet.G;
    }
    return super.getViewVerticalDragRange();
  }

}
