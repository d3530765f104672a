/*
 * Pairs two scalar animatable values into one path value whose two components animate separately.
 * It counts as static only when both parts are static. createAnimation builds one animation from
 * each part, first then second, and joins them in a SplitDimensionPathKeyframeAnimation.
 */
package app.base;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import animation.ScalarKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final ScalarAnimatableValue first;
    public final ScalarAnimatableValue second;

    public AnimatableSplitDimensionPathValue(ScalarAnimatableValue scalarAnimatableValue, ScalarAnimatableValue scalarAnimatableValue2) {
        this.first = scalarAnimatableValue;
        this.second = scalarAnimatableValue2;
    }

    @Override
    public final boolean isStatic() {
        return this.first.isStatic() && this.second.isStatic();
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        BaseKeyframeAnimation firstAnimation = this.first.createAnimation();
        BaseKeyframeAnimation secondAnimation = this.second.createAnimation();
        // Both casts hold because ScalarAnimatableValue.createAnimation always builds a
        // ScalarKeyframeAnimation.
        return new SplitDimensionPathKeyframeAnimation((ScalarKeyframeAnimation) firstAnimation, (ScalarKeyframeAnimation) secondAnimation);
    }

    @Override
    public final List getKeyframes() {
        // The pair keeps no keyframe list of its own, so callers must read each part's keyframes.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
