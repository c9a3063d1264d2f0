package model

import com.airbnb.lottie.value.Keyframe
import keyframes.FloatKeyframeAnimation

/**
 * A number of an animated shape (a trim start, end or offset, a stroke width...) given as its
 * keyframes; each content that draws with it creates its own animation from them.
 */
class AnimatableFloatValue(@JvmField val keyframes: List<Keyframe<Float>>) {

    /** A number that does not move: one keyframe holding [value] over the whole animation. */
    constructor(value: Float) : this(listOf(Keyframe(value)))

    /** True when the number never changes, so there is nothing to animate per frame. */
    val isStatic: Boolean
        get() = keyframes.isEmpty() || (keyframes.size == 1 && keyframes[0].isStatic)

    fun createAnimation(): FloatKeyframeAnimation = FloatKeyframeAnimation(keyframes)
}
