/*
 * Carries a fixed set of animatable transform properties as a Lottie content model. Each property
 * is passed through the full constructor and never reassigned; only the dirty flag can change.
 */
package animation.values;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class ValueAnimationConfig implements ContentModel {
    /**
     * Starts false on each construction, and no method here sets it.
     */
    public boolean dirty;
    public final AnimatableValue endOpacity;
    public final KeyframeFactory opacity;
    public final AnimatableValue position;
    public final KeyframeFactory rotation;
    public final SimpleValueFactory scale;
    public final SimpleValueFactory skew;
    public final SimpleValueFactory skewAngle;
    public final SimpleValueFactory startOpacity;
    public final AnimatableTransform transform;

    public ValueAnimationConfig() {
        // Leaves every property null, so readers must check for null before using any of them.
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, LottieComposition layer, BaseLayer valueCallback) {
        return null;
    }

    /**
     * Arguments bind in this order: transform, position, opacity, scale, rotation, skew, skew
     * angle, start opacity, end opacity. Swapping two arguments of the same type compiles but
     * binds the wrong property.
     */
    public ValueAnimationConfig(AnimatableTransform animatableTransform, AnimatableValue animatableValue, KeyframeFactory keyframeFactory, SimpleValueFactory simpleValueFactory, KeyframeFactory keyframeFactory2, SimpleValueFactory simpleValueFactory2, SimpleValueFactory simpleValueFactory3, SimpleValueFactory simpleValueFactory4, SimpleValueFactory simpleValueFactory5) {
        this.dirty = false;
        this.transform = animatableTransform;
        this.position = animatableValue;
        this.opacity = keyframeFactory;
        this.scale = simpleValueFactory;
        this.rotation = keyframeFactory2;
        this.skew = simpleValueFactory2;
        this.skewAngle = simpleValueFactory3;
        this.startOpacity = simpleValueFactory4;
        this.endOpacity = simpleValueFactory5;
    }
}
