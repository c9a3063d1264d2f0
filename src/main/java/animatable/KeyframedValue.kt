package animatable

import keyframes.KeyframeEntry

/**
 * An animated Lottie property given by its [keyframes]. [kind] tells the value type:
 * 0 colour, 1 gradient, 2 integer, 3 point.
 */
class KeyframedValue(val keyframes: List<KeyframeEntry>, val kind: Int) {

    /** True when the property never changes: a single keyframe that holds its value. */
    val isStatic: Boolean
        get() = keyframes.isEmpty() || (keyframes.size == 1 && keyframes[0].isStatic)
}
