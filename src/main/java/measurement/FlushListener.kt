package measurement

import events.FlushRequest

/** Sends the events queued so far when asked ([flushAnalytics]). */
fun interface FlushListener {
    fun flushAnalytics(batch: FlushRequest)
}
