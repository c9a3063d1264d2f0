// The plugin timeline of Segment's analytics is internal to its core library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics3

import app.account.FlowHolder
import app.analytics2.AnalyticsTracker
import app.delegate.RepositoryContext
import app.core.JsonConverter
import app.coroutines.CoroutineLauncher
import app.logging2.Logger3
import app.referrer2.InstallReferrerHelper
import app.segment.Analytics
import app.segment.FlushClosure
import app.segment.IdentifyBlock
import app.segment.ResetBlock
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.UserInfo
import java.util.Date
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

/**
 * Implements AnalyticsTracker by passing track, identify, reset and flush calls on to the
 * Analytics instance, and keeps registered super properties in a plugin on its timeline.
 */
class AnalyticsBridge(
    referrerHelper: InstallReferrerHelper,
    val analytics: Analytics,
) : AnalyticsTracker {

    val superProperties: SuperPropertiesPlugin = SuperPropertiesPlugin()

    init {
        val cacheFormat: CacheFormat = CacheFormat(0)
        // Adding the plugin to the timeline lets its enrich step add the super properties to track
        // events, and onMapChanged and onListChanged later edit that same map.
        analytics.timeline.add(superProperties)
        analytics.timeline.add(cacheFormat)

        val callback_: RepositoryContext = RepositoryContext(this, 7)

        // The referrer fetch starts only once, during construction, with a context that wraps this
        // bridge.
        referrerHelper.fetchReferrer(callback_)
    }

    override fun onStart() {
       // A fresh random UUID becomes the anonymous ID, and the user ID and traits are cleared to
       // null before the reset block runs on the analytics coroutine scope.
       val uuid: String = UUID.randomUUID().toString()
       analytics.userInfo = UserInfo(uuid, null, null)

        val v = analytics.coroutineConfig
        CoroutineLauncher.launch(v.scope, v.dispatcher, block = ResetBlock(analytics, uuid, null))
    }

    override fun onListChanged(varargs: List<*>) {
        Logger3.debug("SuperPropertiesPlugin", "Unregistering super properties: $varargs")
        // Entries that are not strings are dropped, so only string keys are removed, and keys that
        // are absent are ignored.
        val keyToRemove: Set<String> = varargs.filterIsInstance<String>().toSet()
        val map: MutableMap<String, String> = superProperties.superProperties
        // Removing through the keys view deletes whole entries from the map that the plugin reads
        // when it enriches events.
        map.keys.removeAll(keyToRemove)
    }

    override fun onMapChanged(varargs: Map<*, *>) {
        Logger3.debug("SuperPropertiesPlugin", "Registering super properties: $varargs")
        val map: MutableMap<String, String> = superProperties.superProperties
        // Keys and values are stored through toString, so a null value becomes the text "null" and
        // a repeated key overwrites the earlier value.
        varargs.forEach { (key, value) -> map[key.toString()] = value.toString() }
    }

    override fun flush() {
        analytics.timeline.applyClosure(FlushClosure.INSTANCE)
    }

    override fun logEvent(
        name: String,
        properties: Map<*, *>,
    ) {
        val json: JsonObject = buildJsonObject {
            for ((key, value) in properties) {
                // Null values are skipped, so their keys do not appear in the tracked properties
                // at all.
                if (value != null) {
                    // Date values are written as strings by DateSerializer, and every other value
                    // goes through JsonConverter.
                    val element: JsonElement = if (value is Date) {
                        Json.encodeToJsonElement(
                            DateSerializer,
                            value,
                        )
                    } else {
                        JsonConverter.toJsonElement(value)
                    }
                    put(key.toString(), element)
                }
            }
        }
        analytics.track(name, json)
    }

    override fun logEventOrdered(
        name: String,
        properties: LinkedHashMap<*, *>,
    ) {
        // Returns early when the name already equals the current user ID, so a repeated call sends
        // no further identify.
        if (name == analytics.userInfo.userId) {
            return
        }

        val json: JsonObject = buildJsonObject {
            for ((key, value) in properties) {
                if (value != null) {
                    // Unlike logEvent, this path gives Date values no special handling.
                    val element: JsonElement = JsonConverter.toJsonElement(value)
                    put(key.toString(), element)
                }
            }
        }

        val v0 = analytics.coroutineConfig
        // The identify block is launched on the analytics coroutine scope, and an IdentifyEvent
        // with the same ID and traits is also processed straight away.
        CoroutineLauncher.launch(v0.scope, v0.dispatcher, block = IdentifyBlock(analytics, name, json, null))

        analytics.process(IdentifyEvent(name, json))
    }
}
