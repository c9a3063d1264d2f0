/*
 * Builds a vector tween on one FloatTween made from the same duration, delay and easing, handed to
 * VectorAnimation; each of the four calls is passed straight to it.
 */
package app.animation

/**
 * Tween of a vector: after [delayMillis] every dimension moves from its initial to its target
 * value in [durationMillis], following [easing].
 */
class VectorizedTween(
    val durationMillis: Int,
    val delayMillis: Int,
    val easing: AnimationSpec
) : VectorizedSpec {

    /**
     * The properties are read-only, so this tween always matches durationMillis, delayMillis and
     * easing.
     */
    private val animation = VectorAnimation(FloatTween(durationMillis, delayMillis, easing))

    /**
     * Play times here are nanoseconds, while durationMillis and delayMillis are milliseconds.
     */
    override fun getValue(playTime: Long, initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): TrimPath =
        animation.getValue(playTime, initialValue, targetValue, initialVelocity)

    override fun getVelocity(playTime: Long, initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): TrimPath =
        animation.getVelocity(playTime, initialValue, targetValue, initialVelocity)

    override fun getEndVelocity(initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): TrimPath =
        animation.getEndVelocity(initialValue, targetValue, initialVelocity)

    override fun getDuration(initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): Long =
        animation.getDuration(initialValue, targetValue, initialVelocity)
}
