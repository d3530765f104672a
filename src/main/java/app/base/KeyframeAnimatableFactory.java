/*
 * Keeps a keyframe list in TypedHolder's target, plus a type code that picks which animation class
 * createAnimation wraps around that list.
 */
package app.base;

import animation.BaseKeyframeAnimation;
import animation.ListKeyframeAnimation;
import animation.ValueKeyframeAnimation;
import animation.VariantKeyframeAnimation;

import java.util.List;

public final class KeyframeAnimatableFactory extends TypedHolder {
    public final int type;

    public KeyframeAnimatableFactory(int i, List list) {
        // The holder's own int is fixed at 0 here. The variant is chosen by type.
        super(list, 0);
        this.type = i;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        // Codes 0 and 2 build ValueKeyframeAnimation with first argument 0 and 1. Codes 1, 3 and 4
        // build VariantKeyframeAnimation with 0, 1 and 2. Code 5 builds ListKeyframeAnimation. Any
        // other code, negatives included, gives ValueKeyframeAnimation with 2. For example, type 3
        // yields VariantKeyframeAnimation(1, list).
        switch (this.type) {
            case 0:
                return new ValueKeyframeAnimation(0, (List) this.target);
            case 1:
                return new VariantKeyframeAnimation(0, (List) this.target);
            case 2:
                return new ValueKeyframeAnimation(1, (List) this.target);
            case 3:
                return new VariantKeyframeAnimation(1, (List) this.target);
            case 4:
                return new VariantKeyframeAnimation(2, (List) this.target);
            case 5:
                return new ListKeyframeAnimation((List) this.target);
            default:
                return new ValueKeyframeAnimation(2, (List) this.target);
        }
    }
}
