package animatable

import keyframes.KeyframeEntry

/**
 * An animated float Lottie property given by its [keyframes]; [kind] is 0 for plain floats.
 */
class KeyframedFloatValue(val keyframes: List<KeyframeEntry>, val kind: Int) {

    /** True when the property never changes: a single keyframe that holds its value. */
    val isStatic: Boolean
        get() = keyframes.isEmpty() || (keyframes.size == 1 && keyframes[0].isStatic)
}
