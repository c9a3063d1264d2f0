/*
 * Combines two separately animated parts into one animatable value. It is static only when both
 * parts are static. createAnimation builds an animation from each part and joins them in a
 * SplitDimensionPathAnimation. The parts' keyframes are not exposed as a single list, so asking
 * for them throws.
 */
package animation.values;

import keyframes.BaseAnimation;
import keyframes.SplitDimensionPathAnimation;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final SimpleValueFactory first;
    public final SimpleValueFactory second;

    public AnimatableSplitDimensionPathValue(SimpleValueFactory simpleValueFactory, SimpleValueFactory simpleValueFactory2) {
        this.first = simpleValueFactory;
        this.second = simpleValueFactory2;
    }

    @Override
    public final boolean isStatic() {
        return this.first.isStatic() && this.second.isStatic();
    }

    @Override
    public final BaseAnimation createAnimation() {
        return new SplitDimensionPathAnimation(this.first.createAnimation(), this.second.createAnimation());
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
