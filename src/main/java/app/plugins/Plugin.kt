package app.plugins

import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin

/**
 * A plugin of the Segment analytics timeline that changes each event passing through it.
 */
interface Plugin : EventPlugin {

    /** Returns [event] with the changes of this plugin. */
    fun enrich(event: BaseEvent): BaseEvent

    override fun execute(event: BaseEvent): BaseEvent? = enrich(event)
}

/** Where a plugin runs in the Segment timeline. */
typealias PluginType = com.segment.analytics.kotlin.core.platform.Plugin.Type
