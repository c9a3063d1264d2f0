package pager

import events.EventBox

/**
 * A paged stream that keeps what it has sent: [store] holds the current [EventBox], whose value is
 * the [EventLog] of the page events so far, so a collector that comes later can start from the last
 * fresh load.
 */
open class Pager {

    val store = Store()

    /** Adds [event] to the log in the store. */
    fun record(event: PageEvent) {
        ((store.current as EventBox).value as EventLog).add(event)
    }

    /** Holds the current state of the pager. */
    class Store {
        @Volatile
        var current: Any? = EventBox(EventLog())
    }
}
