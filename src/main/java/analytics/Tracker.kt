package analytics

import app.label.AnalyticsLoggable
import it.mivenia.android.model.entity.Agent
import it.mivenia.android.model.entity.User

/**
 * An analytics backend. The companion sends each call on to every tracker registered in
 * Trackers, so callers can write Tracker.track(event).
 */
interface Tracker {
    fun track(event: AnalyticsLoggable)

    fun setUserProperties(properties: Map<String, Any?>)

    fun setUser(user: User, agent: Agent?)

    /** Sends the events this tracker still holds without waiting for its next batch. */
    fun flush()

    companion object : Tracker {
        override fun track(event: AnalyticsLoggable) {
            for (tracker in Trackers.trackers) {
                tracker.track(event)
            }
        }

        override fun setUserProperties(properties: Map<String, Any?>) {
            for (tracker in Trackers.trackers) {
                tracker.setUserProperties(properties)
            }
        }

        override fun setUser(user: User, agent: Agent?) {
            for (tracker in Trackers.trackers) {
                tracker.setUser(user, agent)
            }
        }

        override fun flush() {
            for (tracker in Trackers.trackers) {
                tracker.flush()
            }
        }
    }
}
