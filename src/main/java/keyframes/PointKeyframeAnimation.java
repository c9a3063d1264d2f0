/*
 * Turns the keyframe around the current progress into a point or scale, interpolating start and
 * end values linearly, or, for the hold kind, returning the start point unchanged. Results are
 * written into one reused object per kind, so each returned value is overwritten by the next call.
 */
package keyframes;

import android.graphics.PointF;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

/**
 * Animates a two-dimensional value between keyframe values. The kind tells what it is: 0 a point,
 * 1 a scale, 2 a position that holds each keyframe's start point without easing between
 * keyframes.
 */
public class PointKeyframeAnimation extends BaseAnimation {
    public static final int KIND_POINT = 0;
    public static final int KIND_SCALE = 1;
    public static final int KIND_HOLD = 2;

    public final int kind;
    /**
     * Reused for every point result; a caller that keeps the returned PointF sees it change on the
     * next call.
     */
    private final PointF point = new PointF();
    private final ScaleXY scale = new ScaleXY();

    public PointKeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
        if (kind == KIND_HOLD) {
            setIsDiscrete();
        }
    }

    @Override
    protected Object getValue(Keyframe keyframe, float keyframeProgress) {
        if (keyframe.startValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A keyframe without an end value interpolates to itself, so it stays at its start value.
        Object end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        if (kind == KIND_SCALE) {
            ScaleXY startScale = (ScaleXY) keyframe.startValue;
            ScaleXY endScale = (ScaleXY) end;
            scale.set(MiscUtils.lerp(startScale.getScaleX(), endScale.getScaleX(), keyframeProgress),
                    MiscUtils.lerp(startScale.getScaleY(), endScale.getScaleY(), keyframeProgress));
            return scale;
        }
        PointF startPoint = (PointF) keyframe.startValue;
        // Hold ignores keyframeProgress; at progress 0.7 it still returns the start point.
        if (kind == KIND_HOLD) {
            point.set(startPoint.x, startPoint.y);
            return point;
        }
        PointF endPoint = (PointF) end;
        point.set(MiscUtils.lerp(startPoint.x, endPoint.x, keyframeProgress),
                MiscUtils.lerp(startPoint.y, endPoint.y, keyframeProgress));
        return point;
    }
}
