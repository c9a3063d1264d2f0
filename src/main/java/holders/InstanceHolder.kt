package holders

import app.analytics2.AnalyticsTracker
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

/**
 * Analytics tracker that sends events to a lazily created Braze instance. The instance is created
 * on the first event, not when the holder is built, so the application can build its trackers
 * before Braze is configured.
 */
class InstanceHolder(
    @JvmField val lazyInstance: Lazy<Any>,
    @JvmField val kind: Int,
) : AnalyticsTracker {

    private val braze: Braze get() = lazyInstance.value as Braze

    /** Braze opens its own sessions; nothing to do on start. */
    override fun onStart() {
    }

    override fun flush() {
        braze.requestImmediateDataFlush()
    }

    /** Logs the event as a Braze custom event; null values are left out of the properties. */
    override fun logEvent(name: String, params: Map<*, *>) {
        braze.logCustomEvent(name, toProperties(params))
    }

    override fun logEventOrdered(name: String, orderedParams: LinkedHashMap<*, *>) {
        braze.logCustomEvent(name, toProperties(orderedParams))
    }

    private fun toProperties(params: Map<*, *>): BrazeProperties {
        val properties = BrazeProperties()
        for ((key, value) in params) {
            if (key != null && value != null) {
                properties.addProperty(key.toString(), value)
            }
        }
        return properties
    }
}
