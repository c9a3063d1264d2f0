package app.segment

import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin

/**
 * Applied to every plugin of the Segment timeline: plugins that queue events (destinations and
 * other event plugins) send what they hold; the rest are left alone.
 */
class FlushClosure private constructor() : (Plugin) -> Unit {

    override fun invoke(plugin: Plugin) {
        if (plugin is EventPlugin) {
            plugin.flush()
        }
    }

    companion object {
        @JvmField
        val INSTANCE: FlushClosure = FlushClosure()
    }
}
