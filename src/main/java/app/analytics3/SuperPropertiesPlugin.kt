/*
 * Enrichment plugin that merges a mutable string map of super properties into each track event
 * passing through the analytics timeline. The map starts with Channel set to App. AnalyticsBridge
 * adds and removes entries in it when properties are registered or unregistered.
 */
package app.analytics3

import app.core.JsonConverter
import app.plugins.Plugin
import app.plugins.PluginType
import app.segment.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

class SuperPropertiesPlugin() : Plugin {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var analytics: Analytics

    override val type: PluginType = PluginType.Enrichment

    val superProperties: MutableMap<String, String> = mutableMapOf(
        "Channel" to "App",
    )

    /** The super properties, as registering them reads and writes them. */
    val properties: MutableMap<String, String>
        get() = superProperties

    // Track events get a copy whose properties include the super properties; other events pass unchanged.
    override fun enrich(event: BaseEvent): BaseEvent =
        when (event) {
            is TrackEvent -> {
                val json: JsonObject = buildJsonObject {
                    for ((key, value) in superProperties.entries) {
                        put(key, JsonConverter.toJsonElement(value))
                    }
                }
                val copy: TrackEvent = event.copy()
                // Super properties are added after the event's own, so the super value wins on a
                // clashing key; for example, an event Channel of Web becomes App.
                copy.properties = JsonObject(event.properties + json)
                copy
            }
            else -> event
        }

    override fun flush() = Unit
}
