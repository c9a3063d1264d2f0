package shared

import tracker.TrackerService

/**
 * A tracking change run on the service's dispatcher; [kind] 19 sets the property [key] to [value].
 */
class TrackingEvent(
    private val service: TrackerService,
    private val key: String?,
    private val value: String,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            19 -> service.setProperty(key, value)
            else -> throw IllegalStateException("Unknown tracking event kind $kind")
        }
    }
}
