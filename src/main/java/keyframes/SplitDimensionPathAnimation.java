/*
 * Combines two number animations into one point. Setting progress forwards it to both, their
 * change notifications are relayed to this animation's listeners, and the point is read from their
 * current values unless the value callback supplies one.
 */
package keyframes;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

/**
 * A position whose x and y are animated separately, each by its own animation; the listeners of
 * this animation are told when either changes.
 */
public class SplitDimensionPathAnimation extends BaseAnimation implements AnimationListener {
    public final BaseAnimation xAnimation;
    public final BaseAnimation yAnimation;
    private final PointF point = new PointF();

    public SplitDimensionPathAnimation(BaseAnimation xAnimation, BaseAnimation yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Listening to both children lets a change in either axis reach this animation's listeners
        // through onValueChanged.
        xAnimation.addUpdateListener(this);
        yAnimation.addUpdateListener(this);
        // Pushes the current progress field into both children so all three start aligned.
        setProgress(progress);
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
    }

    @Override
    public void onValueChanged() {
        notifyListeners();
    }

    @Override
    public Object getValue() {
        if (valueCallback != null && valueCallback.first != null) {
            return valueCallback.first;
        }
        // A child value that is not a number reads as 0; the same PointF is refilled on each call.
        point.set(floatOf(xAnimation.getValue()), floatOf(yAnimation.getValue()));
        return point;
    }

    @Override
    protected Object getValue(Keyframe keyframe, float keyframeProgress) {
        return getValue();
    }

    private static float floatOf(Object value) {
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }
}
