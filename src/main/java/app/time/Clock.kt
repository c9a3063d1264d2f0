package app.time

/** A source of time for code that measures durations. */
interface Clock {

    /** Milliseconds since boot, including time spent in deep sleep. */
    fun elapsedRealtime(): Long
}
