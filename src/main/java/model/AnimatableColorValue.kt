package model

import com.airbnb.lottie.value.Keyframe
import keyframes.ColorKeyframeAnimation

/** An ARGB color of an animated shape given as its keyframes. */
class AnimatableColorValue(@JvmField val keyframes: List<Keyframe<Int>>) {

    /** A color that does not move: one keyframe holding [color] over the whole animation. */
    constructor(color: Int) : this(listOf(Keyframe(color)))

    fun createAnimation(): ColorKeyframeAnimation = ColorKeyframeAnimation(keyframes)
}
