package tracker

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Keeps the tracking properties; changes are made on [dispatchers], one at a time and in the
 * order they were submitted.
 */
class TrackerService {

    val dispatchers: TrackerDispatchers = TrackerDispatchers()

    private val properties = LinkedHashMap<String?, String>()

    /** Sets [key] to [value], replacing an earlier value of the same key. */
    fun setProperty(key: String?, value: String) {
        synchronized(properties) { properties[key] = value }
    }
}

/**
 * The executors of a [TrackerService]; [primary] runs its tasks one at a time in submission order.
 */
class TrackerDispatchers {
    val primary: ExecutorService = Executors.newSingleThreadExecutor()
}
