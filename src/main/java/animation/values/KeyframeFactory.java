/*
 * A keyframe list value whose type code chooses the animation class built from it. The superclass
 * mode is always 0, so toString prints the list.
 */
package animation.values;

import keyframes.BaseAnimation;
import keyframes.ColorKeyframeAnimation;
import keyframes.FloatKeyframeAnimation;
import keyframes.PointKeyframeAnimation;

import java.util.List;

public final class KeyframeFactory extends AbstractKeyframeValue {
    public final int type;

    public KeyframeFactory(List list, int type) {
        super(list, 0);
        this.type = type;
    }

    @Override
    public final BaseAnimation createAnimation() {
        // Types 0 and 2 give float animations with variants 0 and 1. Types 1, 3 and 4 give point
        // animations with variants 0 to 2. Type 5 gives a color animation, and any other code
        // gives a float animation with variant 2.
        switch (type) {
            case 0:
                return new FloatKeyframeAnimation((List) value, 0);
            case 1:
                return new PointKeyframeAnimation((List) value, 0);
            case 2:
                return new FloatKeyframeAnimation((List) value, 1);
            case 3:
                return new PointKeyframeAnimation((List) value, 1);
            case 4:
                return new PointKeyframeAnimation((List) value, 2);
            case 5:
                return new ColorKeyframeAnimation((List) value);
            default:
                return new FloatKeyframeAnimation((List) value, 2);
        }
    }
}
