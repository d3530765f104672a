/*
 * Describes one animation segment: its start and end values, the frames it spans, and either one
 * interpolator or separate x and y interpolators. getStartProgress and getEndProgress turn frames
 * into fractions of the composition's range from composition.k to composition.l. Each computes its
 * result once and caches it in startProgress or endProgress, where Float.MIN_VALUE means not yet
 * computed. Keyframes from the single-value and KeyframeValue constructors have no composition, so
 * they span 0 to 1, and no interpolators, so isStatic is true.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.model.KeyframeValue;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    /**
     * Keyframe starting value.
     */
    public final Object startValue;
    /**
     * Keyframe ending value.
     */
    public Object endValue;

    /**
     * Null for keyframes built by the value-only constructors; both progress getters check it
     * first.
     */
    public final LottieComposition composition;

    /**
     * Interpolator of this keyframe.
     */
    public final Interpolator interpolator;

    /**
     * X Interpolator
     */
    public final Interpolator xInterpolator;
    /**
     * Y Interpolator
     */
    public final Interpolator yInterpolator;

    /**
     * Start frame, or {@link Float#MIN_VALUE} for keyframes created without a composition.
     */
    public final float startFrame;
    /**
     * End frame; null when unknown, {@link Float#MAX_VALUE} for keyframes created without a composition.
     */
    public Float endFrame;

    /**
     * Public caches: a caller that writes any value other than Float.MIN_VALUE here makes the
     * getters return it without computing.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    /**
     * Single-interpolator form; xInterpolator and yInterpolator stay null.
     */
    public Keyframe(LottieComposition composition, T startValue,
                    T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Split x/y form with no end frame, so getEndProgress returns 1 whenever a composition is
     * present.
     */
    public Keyframe(LottieComposition composition, T startValue,
                    T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * PointF form that keeps the main interpolator and both axis interpolators.
     */
    public Keyframe(LottieComposition composition, PointF startValue,
                    PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one value for all time: start and end are the same object and the frames span
     * Float.MIN_VALUE to Float.MAX_VALUE.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Same framing as the single-value form, but with distinct start and end values.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * True only when all three interpolators are null, whichever constructor was used.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        // For example, with composition.k = 0, composition.l = 100 and startFrame = 25, this gives
        // 25 / 100 = 0.25.
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.k)
                    / (composition.l - composition.k);
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // With no end frame, the keyframe is taken to run to the end of the range.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // For example, with startFrame 25, endFrame 50, k = 0 and l = 100, this gives 0.25
                // + 25 / 100 = 0.5.
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float keyframeDuration = composition.l - composition.k;
                endProgress = startProgress + (durationFrames / keyframeDuration);
            }
        }
        return endProgress;
    }

    public float endValueFloat = -3987645.8f;
    public float startValueFloat = -3987645.8f;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
