package keyframes;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animates a number between keyframe values. The kind tells what the number is: 0 a float, 1 an
 * integer (such as an opacity), 2 a value that holds each keyframe's start value without easing
 * between keyframes.
 */
public class FloatKeyframeAnimation extends BaseAnimation {
    public static final int KIND_FLOAT = 0;
    public static final int KIND_INTEGER = 1;
    public static final int KIND_HOLD = 2;

    public final int kind;

    public FloatKeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
        if (kind == KIND_HOLD) {
            setIsDiscrete();
        }
    }

    public FloatKeyframeAnimation(List keyframes) {
        this(keyframes, KIND_FLOAT);
    }

    @Override
    protected Object getValue(Keyframe keyframe, float keyframeProgress) {
        if (keyframe.startValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        Number start = (Number) keyframe.startValue;
        Number end = keyframe.endValue == null ? start : (Number) keyframe.endValue;
        switch (kind) {
            case KIND_INTEGER:
                return MiscUtils.lerp(start.intValue(), end.intValue(), keyframeProgress);
            case KIND_HOLD:
                return start.floatValue();
            default:
                return MiscUtils.lerp(start.floatValue(), end.floatValue(), keyframeProgress);
        }
    }

    /** The current value as a float. */
    public float getFloatValue() {
        Object value = getValue();
        return value == null ? 0f : ((Number) value).floatValue();
    }

    /** Same as {@link #getFloatValue()}. */
    public float floatValue() {
        return getFloatValue();
    }
}
