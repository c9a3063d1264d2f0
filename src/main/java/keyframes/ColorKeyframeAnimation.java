package keyframes;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animates an ARGB color between keyframe colors, blending in linear (gamma-corrected) space.
 */
public class ColorKeyframeAnimation extends BaseAnimation {

    public ColorKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    protected Object getValue(Keyframe keyframe, float keyframeProgress) {
        return colorAt(keyframe, keyframeProgress);
    }

    /**
     * The color of [keyframe] at [keyframeProgress]; the value callback's color instead when one is
     * set.
     */
    public int colorAt(Keyframe keyframe, float keyframeProgress) {
        if (valueCallback != null && valueCallback.first instanceof Integer) {
            return (Integer) valueCallback.first;
        }
        if (keyframe == null || keyframe.startValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int startColor = (Integer) keyframe.startValue;
        int endColor = keyframe.endValue == null ? startColor : (Integer) keyframe.endValue;
        return GammaEvaluator.evaluate(Math.max(0f, Math.min(1f, keyframeProgress)), startColor, endColor);
    }
}
