package pager

/**
 * The page events a paged stream has sent so far, oldest first, so that a collector that comes
 * later can be given the state so far.
 */
class EventLog {

    private val events = ArrayList<PageEvent>()

    /** Adds [event] to the log; a fresh load starts the log over. */
    @Synchronized
    fun add(event: PageEvent) {
        if (event is LoadEvent && event.loadKind == LoadKind.REFRESH) {
            events.clear()
        }
        events.add(event)
    }

    /** The events logged so far, oldest first. */
    @Synchronized
    fun events(): List<PageEvent> = ArrayList(events)
}
