package animation.values;

import com.airbnb.lottie.value.Keyframe;

import keyframes.BaseAnimation;
import keyframes.PointKeyframeAnimation;

import java.util.Collections;
import java.util.List;

/**
 * The anchor point of an animated transform: the point the layer scales and rotates around, as
 * keyframes of points. With no keyframes the anchor stays at the layer's origin.
 */
public final class AnimatableTransform implements AnimatableValue {
    public final List keyframes;

    public AnimatableTransform() {
        this(Collections.singletonList(new Keyframe(new android.graphics.PointF(0f, 0f))));
    }

    public AnimatableTransform(List keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseAnimation createAnimation() {
        return new PointKeyframeAnimation(this.keyframes, PointKeyframeAnimation.KIND_POINT);
    }

    @Override
    public List getKeyframes() {
        return this.keyframes;
    }

    /** True when the anchor never moves: a single keyframe that holds one point. */
    @Override
    public boolean isStatic() {
        return this.keyframes.size() == 1 && ((Keyframe) this.keyframes.get(0)).isStatic();
    }
}
