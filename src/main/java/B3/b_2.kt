package B3

/**
 * The keyframes of one animated property of a Lottie animation, as its animation reads them:
 * whether there are any ([isEmpty]), the keyframe for the current progress ([f]), where the
 * keyframes start ([k]) and end ([i]), whether the value changes at a progress ([g]), and whether
 * the value cached for a progress can be reused ([b]).
 */
interface b_2 {
    fun isEmpty(): Boolean

    fun f(): com.airbnb.lottie.value.Keyframe<*>

    fun i(): Float

    fun k(): Float

    fun g(f: Float): Boolean

    fun b(d: Float): Boolean
}
