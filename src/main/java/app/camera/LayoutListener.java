package app.camera;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;

import app.scan.ScannerFragment;

import com.google.firebase.samples.apps.mlkit.common.GraphicOverlay;

/**
 * Global layout listener chosen by kind. Kind 0 keeps the overlay's viewBounds equal to its
 * drawing area after each layout pass. Kind 1 starts the scanner's overlay sweep once the camera
 * frame has its height; the animation is made only once.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public LayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        if (kind == 0) {
            GraphicOverlay overlay = (GraphicOverlay) target;
            overlay.getDrawingRect(overlay.viewBounds);
        } else if (kind == 1) {
            ScannerFragment fragment = (ScannerFragment) target;
            int height = fragment.cameraFrame.getHeight();
            if (fragment.animator == null && fragment.overlayView != null && height > 0) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.overlayView, "translationY", 0f, height);
                animator.setDuration(2000L);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                fragment.animator = animator;
                animator.start();
            }
        }
    }
}
