package tracker

import analytics.Tracker
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The analytics trackers registered for the whole application (one instance, held by the
 * application component). Registration may happen from any thread; [trackers] is a snapshot.
 */
class TrackerRegistry {

    private val registered = CopyOnWriteArrayList<Tracker>()

    /**
     * The registered trackers, in registration order.
     */
    val trackers: List<Tracker>
        get() = registered.toList()

    /**
     * Adds [tracker] unless it is registered already.
     */
    fun register(tracker: Tracker) {
        registered.addIfAbsent(tracker)
    }

    fun unregister(tracker: Tracker) {
        registered.remove(tracker)
    }
}
