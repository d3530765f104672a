/*
 * Drag callback that lets a SwipeDismissBehavior move its view sideways only, fading it with
 * distance. On release it either sends the view back to where the drag began or pushes it one
 * width off to a side. onViewCaptured records the pointer and the starting left edge that the
 * clamp, fade and release logic all measure from, and onViewReleased clears the pointer so a new
 * capture can start. Drag state changes pause or resume a callback through Accessibility.
 */
package app.swipe;

import tracking.ClickTrackerState;

import app.config.ConfigBundleCarrier;

import app.binding.recycler.DragHelperCallback;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.f0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import view.traversal.b0_2;

import java.util.WeakHashMap;

import accessibility.Accessibility;

public final class SwipeDismissDragCallback extends DragHelperCallback {

    /**
     * -1 means no pointer is captured.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    public int startX;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        behavior = swipeDismissBehavior;
        activePointerId = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View view) {
        WeakHashMap viewMap = b0_2.a;
        boolean isRtl = view.getLayoutDirection() == 1;
        // behavior.e: 0 allows moving toward the end, 1 toward the start, anything else both ways
        int direction = behavior.e;
        int min;
        int max;
        if (direction == 0) {
            if (isRtl) {
                min = startX - view.getWidth();
                max = startX;
            } else {
                min = startX;
                max = min + view.getWidth();
            }
        } else if (direction != 1) {
            min = startX - view.getWidth();
            max = startX + view.getWidth();
        } else if (!isRtl) {
            min = startX - view.getWidth();
            max = startX;
        } else {
            min = startX;
            max = min + view.getWidth();
        }
        // Example: direction 0, left-to-right, startX 0, width 300 allows 0..300, so left -50
        // becomes 0; other direction values allow startX ± width.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(int top, View view) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(int pointerId, View view) {
        activePointerId = pointerId;
        startX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = behavior;
            // behavior.d is true only while the parent is asked to stop intercepting touches.
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        ConfigBundleCarrier listener = behavior.b;
        if (listener != null) {
            ClickTrackerState trackerState = (ClickTrackerState) listener.owner;
            // State 0 resumes the tracker's callback, 1 or 2 pauses it, other states do nothing.
            if (state != 0) {
                if (state == 1 || state == 2) {
                    Accessibility.getInstance().pause(trackerState.callback);
                }
            } else {
                Accessibility.getInstance().resume(trackerState.callback);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        // Example: width 200, behavior.g 0.1 and behavior.h 0.6 give 20 and 120; at distance 70
        // alpha is 1 - 50/100 = 0.5.
        float startDistance = view.getWidth() * behavior.g;
        float endDistance = view.getWidth() * behavior.h;
        float distance = Math.abs(left - startX);
        if (distance <= startDistance) {
            view.setAlpha(1.0F);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0F);
        } else {
            view.setAlpha(Math.min(Math.max(0.0F, 1.0F - (distance - startDistance) / (endDistance - startDistance)), 1.0F));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss;
        // A non-zero velocity decides by direction: 2 always dismisses, 0 needs motion toward the
        // end, 1 toward the start, other values never dismiss.
        if (xVelocity != 0.0F) {
            WeakHashMap viewMap = b0_2.a;
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = behavior.e;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = isRtl ? xVelocity < 0.0F : xVelocity > 0.0F;
            } else if (direction == 1) {
                dismiss = isRtl ? xVelocity > 0.0F : xVelocity < 0.0F;
            } else {
                dismiss = false;
            }
        } else {
            // With no velocity the distance decides: width 300 and behavior.f 0.5 give threshold
            // 150, so moving 160 either way dismisses.
            int distance = view.getLeft() - startX;
            int threshold = Math.round(view.getWidth() * behavior.f);
            dismiss = Math.abs(distance) >= threshold;
        }
        int targetLeft;
        if (dismiss) {
            // A leftward fling goes one width left; otherwise the view leaves on the side it
            // already sits, and a kept view returns to startX.
            if (!(xVelocity < 0.0F)) {
                if (view.getLeft() >= startX) {
                    targetLeft = startX + width;
                } else {
                    targetLeft = startX - width;
                }
            } else {
                targetLeft = startX - width;
            }
        } else {
            targetLeft = startX;
        }
        // When behavior.a.o accepts the target, f0_2 is posted for the next animation frame with
        // the dismiss flag; otherwise a dismissal is reported at once to the listener.
        if (behavior.a.o(targetLeft, view.getTop())) {
            f0_2 settleRunnable = new f0_2(behavior, view, dismiss);
            WeakHashMap animationMap = b0_2.a;
            view.postOnAnimation(settleRunnable);
        } else if (dismiss) {
            ConfigBundleCarrier listener = behavior.b;
            if (listener != null) {
                listener.onDismiss(view);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View view) {
        int capturedPointerId = activePointerId;
        // Capture is refused while another pointer holds the view or when behavior.v rejects it.
        if ((capturedPointerId != -1) && (capturedPointerId != pointerId) || !behavior.v(view)) {
            return false;
        } else {
            return true;
        }
    }
}
