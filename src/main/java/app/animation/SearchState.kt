package app.animation

/**
 * Animation of a vector from an initial to a target value; play times are in nanoseconds.
 */
interface SearchState {
    fun getValue(playTime: Long, initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): TrimPath

    fun getVelocity(playTime: Long, initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): TrimPath

    fun getEndVelocity(initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): TrimPath

    fun getDuration(initialValue: TrimPath, targetValue: TrimPath, initialVelocity: TrimPath): Long
}
