/*
 * A keyframe value whose animation is always a shape animation, so its payload must be a list.
 */
package animation.values;

import keyframes.ShapeKeyframeAnimation;

import java.util.List;

public final class SimpleValueFactory extends AbstractKeyframeValue {
    @Override
    public final ShapeKeyframeAnimation createAnimation() {
        return new ShapeKeyframeAnimation((List) value);
    }

    public SimpleValueFactory(Object value, int mode) {
        super(value, mode);
    }
}
