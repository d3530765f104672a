/*
 * Wraps a keyframe list and turns it into a ScalarKeyframeAnimation. The constructor's int passes
 * straight to TypedHolder.
 */
package app.base;

import animation.BaseKeyframeAnimation;
import animation.ScalarKeyframeAnimation;

import java.util.List;

public final class ScalarAnimatableValue extends TypedHolder {
    @Override
    public final BaseKeyframeAnimation createAnimation() {
        // The constructor accepts any Object, but this cast needs target to be a List.
        return new ScalarKeyframeAnimation((List) this.target);
    }

    public ScalarAnimatableValue(Object obj, int i) {
        super(obj, i);
    }
}
