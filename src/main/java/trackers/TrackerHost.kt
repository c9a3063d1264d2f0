package trackers

/** Holds the analytics [client] whose queued events a flush sends. */
class TrackerHost(@JvmField val client: TrackerClient)

/** An analytics client; [zzc] sends the events it has queued (the measurement library's name). */
fun interface TrackerClient {
    fun zzc()
}
