/*
 * Holds the animatable properties of a text layer: a style carrier, a position value, factories
 * for scale and opacity, and scalar values for rotation, anchor, tracking, fill and stroke. Every
 * field is final and is set once, by the constructor. As a ContentModel it resolves no content:
 * resolveTextLayer returns null whatever drawable, composition or layer it receives.
 */
package app.base;

import app.config.ConfigBundleCarrier;

import com.airbnb.lottie.i_2;
import com.airbnb.lottie.u_2;

import content.Content;
import layer.BaseLayer;
import model.ContentModel;

public final class AnimatableTextProperties implements ContentModel {
    public final ConfigBundleCarrier textStyle;
    public final AnimatableValue position;
    public final KeyframeAnimatableFactory scale;
    public final ScalarAnimatableValue rotation;
    public final KeyframeAnimatableFactory opacity;
    public final ScalarAnimatableValue anchor;
    public final ScalarAnimatableValue tracking;
    public final ScalarAnimatableValue fillColor;
    public final ScalarAnimatableValue strokeColor;

    /**
     * Arguments bind to fields purely by position. Five parameters share the ScalarAnimatableValue
     * type, so swapping two of them at a call site still compiles but binds each value to the
     * wrong property.
     */
    public AnimatableTextProperties(ConfigBundleCarrier configBundleCarrier, AnimatableValue animatableValue, KeyframeAnimatableFactory keyframeAnimatableFactory, ScalarAnimatableValue scalarAnimatableValue, KeyframeAnimatableFactory keyframeAnimatableFactory2, ScalarAnimatableValue scalarAnimatableValue2, ScalarAnimatableValue scalarAnimatableValue3, ScalarAnimatableValue scalarAnimatableValue4, ScalarAnimatableValue scalarAnimatableValue5) {
        this.textStyle = configBundleCarrier;
        this.position = animatableValue;
        this.scale = keyframeAnimatableFactory;
        this.rotation = scalarAnimatableValue;
        this.opacity = keyframeAnimatableFactory2;
        this.anchor = scalarAnimatableValue2;
        this.tracking = scalarAnimatableValue3;
        this.fillColor = scalarAnimatableValue4;
        this.strokeColor = scalarAnimatableValue5;
    }

    @Override
    public final Content resolveTextLayer(u_2 drawable, i_2 composition, BaseLayer layer) {
        return null;
    }
}
