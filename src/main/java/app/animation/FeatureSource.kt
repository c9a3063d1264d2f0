package app.animation

/**
 * Animation of a single float from an initial to a target value; play times are in nanoseconds.
 */
interface FeatureSource {
    fun getValue(playTime: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun getVelocity(playTime: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun getEndVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun getDuration(initialValue: Float, targetValue: Float, initialVelocity: Float): Long
}
