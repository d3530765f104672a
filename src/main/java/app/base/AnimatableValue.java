/*
 * Contract for animatable properties: whether the value is static, building a keyframe animation,
 * and exposing its keyframes.
 */
package app.base;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    boolean isStatic();

    BaseKeyframeAnimation createAnimation();

    List getKeyframes();
}
