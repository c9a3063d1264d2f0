/*
 * Keeps the names of deprecated analytics events, parsed from fetched app settings, and strips
 * those events from outgoing lists. loadDeprecatedEvents fills deprecatedEventNames and
 * deprecatedParams. filterDeprecatedEvents reads only deprecatedEventNames, and only acts while
 * enabled is true. Both methods return early once CrashShield reports a crash.
 */
package app.analytics.events2

import app.background.JsonUtils
import app.background.SettingsFetcher
import app.crash.CrashShield
import app.geo.AnalyticsEvent
import app.parcel2.FacebookSession
import org.json.JSONObject

object EventFilter {
    @JvmField
    val deprecatedParams = ArrayList<DeprecatedEvent>()

    @JvmField
    val deprecatedEventNames = HashSet<String>()

    @JvmField
    var enabled = false

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.isCrashed(this)) {
            return
        }
        try {
            val settings =
                SettingsFetcher.fetchSettings(
                    FacebookSession.getAppId(),
                    false,
                )
            if (settings == null) {
                return
            }
            val rawJSONString = settings.rawJson
            if (rawJSONString != null && rawJSONString.isNotEmpty()) {
                // Malformed JSON throws here, before the clear, so deprecatedParams keeps its
                // previous entries.
                val configMap = JSONObject(rawJSONString)
                deprecatedParams.clear()
                for (key in configMap.keys()) {
                    val eventConfig = configMap.getJSONObject(key)
                    if (eventConfig != null) {
                        // A wholly deprecated event only joins deprecatedEventNames and gets no
                        // DeprecatedEvent entry.
                        if (eventConfig.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                            continue
                        }
                        val deprecatedParamsJson = eventConfig.optJSONArray("deprecated_param")
                        val params = ArrayList<String>()
                        val deprecatedEvent = DeprecatedEvent()
                        deprecatedEvent.eventName = key
                        deprecatedEvent.deprecatedParams = params
                        if (deprecatedParamsJson != null) {
                            deprecatedEvent.deprecatedParams = JsonUtils.toList(deprecatedParamsJson)
                        }
                        deprecatedParams.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            // An Exception, such as a key whose value is not a JSON object, ends the load silently
            // in the catch above and keeps the entries added so far. Only other Throwables are
            // recorded.
            CrashShield.recordCrash(this, e)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AnalyticsEvent>) {
        if (CrashShield.isCrashed(EventFilter::class.java)) {
            return
        }
        try {
            if (enabled) {
                // Removes items in place through the iterator. For example, events [open, old,
                // buy] with old deprecated become [open, buy].
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    if (deprecatedEventNames.contains(event.name)) {
                        iterator.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.recordCrash(EventFilter::class.java, e)
        }
    }
}
