package model

import com.airbnb.lottie.value.Keyframe
import keyframes.FloatKeyframeAnimation

/**
 * A whole number of an animated shape (such as an opacity from 0 to 100) given as its keyframes;
 * the animation created from them rounds the value between keyframes to an integer.
 */
class AnimatableIntegerValue(@JvmField val keyframes: List<Keyframe<Int>>) {

    /** A number that does not move: one keyframe holding [value] over the whole animation. */
    constructor(value: Int) : this(listOf(Keyframe(value)))

    fun createAnimation(): FloatKeyframeAnimation =
        FloatKeyframeAnimation(keyframes, FloatKeyframeAnimation.KIND_INTEGER)
}
