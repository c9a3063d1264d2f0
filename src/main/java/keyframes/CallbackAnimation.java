package keyframes;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

import app.shared.TypedHelper;

/**
 * An animation without keyframes whose value comes from a value callback: the callback's first
 * value, or [value] when the callback holds none.
 */
public class CallbackAnimation extends BaseAnimation {
    public final Object value;

    public CallbackAnimation(TypedHelper callback, Object value) {
        super(Collections.emptyList());
        this.valueCallback = callback;
        this.value = value;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public void notifyListeners() {
        super.notifyListeners();
    }

    @Override
    public Object getValue() {
        if (valueCallback != null && valueCallback.first != null) {
            return valueCallback.first;
        }
        return value;
    }

    @Override
    protected Object getValue(Keyframe keyframe, float keyframeProgress) {
        return getValue();
    }
}
