package animation

/**
 * An animation of [AnimVector] values that ends after a finite time: its value and velocity at
 * any play time, and how long it runs for given start, target and start velocity.
 */
interface FiniteVectorSpec {

    /** Always false: the animation ends after [getDurationNanos]. */
    fun isInfinite(): Boolean = false

    /** How long the animation runs, in nanoseconds. */
    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long

    /** The value after [playTimeNanos] of play. */
    fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector

    /** The velocity after [playTimeNanos] of play. */
    fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector

    /** The velocity when the animation ends. */
    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        getVelocityFromNanos(
            getDurationNanos(initialValue, targetValue, initialVelocity),
            initialValue,
            targetValue,
            initialVelocity,
        )
}
