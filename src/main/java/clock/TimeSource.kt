package clock

/** Gives the current time. */
interface TimeSource {

    /** The current time in milliseconds since the epoch. */
    fun timestamp(): Long
}
