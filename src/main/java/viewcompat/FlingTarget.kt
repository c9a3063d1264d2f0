package viewcompat

/**
 * A scrolling view that flings in response to differential motion, such as a rotary encoder:
 * the motion is turned into a fling velocity with [getScaledScrollFactor].
 */
interface FlingTarget {

    /** Starts a fling at [velocity]; false when nothing was started, as for a zero velocity. */
    fun startFling(velocity: Float): Boolean

    /** Stops the running fling, if any. */
    fun stopFling()

    /** The factor that turns a motion value into a scroll distance, in pixels. */
    fun getScaledScrollFactor(): Float
}
