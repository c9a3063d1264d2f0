package app.analytics3

import app.logging2.Logger3
import app.segment.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.Plugin

/**
 * A plugin that the analytics bridge puts on the Segment timeline beside the super properties; [kind]
 * picks what it does. Kind 0 (the bridge's) writes every event that has passed the timeline to the
 * debug log, as "type name"; any other kind lets the events pass without a trace.
 */
class CacheFormat(private val kind: Int) : Plugin {

    override lateinit var analytics: Analytics

    /** Runs after the events are enriched and handed to the destinations. */
    override val type: Plugin.Type = Plugin.Type.After

    override fun execute(event: BaseEvent): BaseEvent? {
        if (kind == 0) {
            val name = if (event is TrackEvent) event.event else ""
            Logger3.debug("AnalyticsBridge", "${event.type} $name".trimEnd())
        }
        return event
    }
}
