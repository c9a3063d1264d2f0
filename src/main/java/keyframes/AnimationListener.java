package keyframes;

/**
 * Told whenever the value of a keyframe animation it listens to changes.
 */
public interface AnimationListener {
    void onValueChanged();
}
