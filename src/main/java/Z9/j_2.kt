package Z9

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.platform.Plugin

/**
 * A Segment plugin under the short member names the app's plugins implement: [d] its type, [a]
 * runs it on an event, [b] hands it new settings ([Plugin.UpdateType] by ordinal), [c] and [e] read
 * and set the analytics client it is added to. [asPlugin] adds it to Segment.
 */
interface j_2 {
    fun d(): Plugin.Type

    fun a(event: BaseEvent): BaseEvent?

    fun b(settings: Settings, type: Int)

    fun c(): Analytics

    fun e(analytics: Analytics)
}

/** This plugin as Segment's [Plugin], each call handed over to its short-named member. */
fun j_2.asPlugin(): Plugin = object : Plugin {
    override val type: Plugin.Type
        get() = this@asPlugin.d()

    override var analytics: Analytics
        get() = this@asPlugin.c()
        set(value) = this@asPlugin.e(value)

    override fun execute(event: BaseEvent): BaseEvent? = this@asPlugin.a(event)

    override fun update(settings: Settings, type: Plugin.UpdateType) = this@asPlugin.b(settings, type.ordinal)
}
