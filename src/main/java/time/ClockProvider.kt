package time

/** The wall clock that time stamps are read from. */
object ClockProvider {

    /** Milliseconds since the epoch. */
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
