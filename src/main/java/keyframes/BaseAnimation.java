package keyframes;

import android.view.animation.Interpolator;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.shared.TypedHelper;

/**
 * A property animated over a list of keyframes. The owning layer sets the progress (0 to 1 over
 * the whole composition); the value is read from the keyframe that holds that progress, eased by
 * the keyframe's interpolator. A value callback, when set, supplies the value instead.
 */
public abstract class BaseAnimation {
    public final List<AnimationListener> listeners = new ArrayList<>();
    public final KeyframeList keyframes;
    /** When set, its first value replaces the keyframe value (see {@link #getValue()}). */
    public TypedHelper valueCallback;
    /** Discrete animations move from one keyframe value to the next without easing. */
    public boolean isDiscrete;
    public float progress;

    protected BaseAnimation(List keyframes) {
        this.keyframes = new KeyframeList(keyframes == null ? Collections.emptyList() : keyframes);
    }

    public void setIsDiscrete() {
        isDiscrete = true;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Moves the animation to [progress], kept within the span of its keyframes; listeners are
     * told only when the progress lands in another keyframe or the value changes within one.
     */
    public void setProgress(float progress) {
        if (keyframes.isEmpty()) {
            return;
        }
        if (progress < keyframes.startProgress()) {
            progress = keyframes.startProgress();
        } else if (progress > keyframes.endProgress()) {
            progress = keyframes.endProgress();
        }
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        if (keyframes.moveTo(progress)) {
            notifyListeners();
        }
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** The progress within the current keyframe, 0 at its start and 1 at its end, not eased. */
    public float linearProgress() {
        if (isDiscrete) {
            return 0f;
        }
        Keyframe keyframe = keyframes.currentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0f;
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        return span <= 0f ? 0f : (progress - keyframe.getStartProgress()) / span;
    }

    /** The progress within the current keyframe, eased by its interpolator. */
    public float progress() {
        Keyframe keyframe = keyframes.currentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0f;
        }
        Interpolator interpolator = keyframe.interpolator;
        float linear = linearProgress();
        return interpolator == null ? linear : interpolator.getInterpolation(linear);
    }

    public void setValueCallback(TypedHelper valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    /**
     * The value at the current progress; the value callback's first value when one is set and
     * holds a value.
     */
    public Object getValue() {
        if (valueCallback != null && valueCallback.first != null) {
            return valueCallback.first;
        }
        Keyframe keyframe = keyframes.currentKeyframe();
        if (keyframe == null) {
            return null;
        }
        return getValue(keyframe, progress());
    }

    /** The value of [keyframe] at [keyframeProgress] (0 at its start value, 1 at its end value). */
    protected abstract Object getValue(Keyframe keyframe, float keyframeProgress);

    /**
     * The keyframes of an animation, with the one that holds the current progress.
     */
    public static final class KeyframeList {
        public final List<Keyframe> keyframes;
        private Keyframe current;

        @SuppressWarnings("unchecked")
        KeyframeList(List keyframes) {
            this.keyframes = (List<Keyframe>) keyframes;
            this.current = keyframes.isEmpty() ? null : this.keyframes.get(0);
        }

        public boolean isEmpty() {
            return keyframes.isEmpty();
        }

        public Keyframe currentKeyframe() {
            return current;
        }

        public float startProgress() {
            return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
        }

        public float endProgress() {
            return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
        }

        /**
         * Makes the keyframe holding [progress] current. Returns whether the value may have
         * changed: always while a keyframe animates, and only on a change of keyframe while the
         * current one is static.
         */
        boolean moveTo(float progress) {
            Keyframe found = current;
            if (found == null || !found.containsProgress(progress)) {
                found = keyframes.get(keyframes.size() - 1);
                for (int i = 0; i < keyframes.size(); i++) {
                    if (keyframes.get(i).containsProgress(progress)) {
                        found = keyframes.get(i);
                        break;
                    }
                }
            }
            boolean changed = found != current || !found.isStatic();
            current = found;
            return changed;
        }
    }
}
