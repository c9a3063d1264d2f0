package analytics.plugins

import analytics.EventType
import analytics.system.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.CoroutineConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A policy deciding when the analytics instance sends its queued events: set up on the instance,
 * told of every event, asked whether a flush is due, reset after each flush and torn down at the
 * end (the counting and the periodic plugins).
 */
interface FlushPlugin {

    /** Starts over after a flush. */
    fun reset()

    /** Starts the plugin's own work on [analytics]. */
    fun setup(analytics: Analytics)

    /** Stops the work [setup] started. */
    fun teardown()

    /** Whether the queued events are due to be sent. */
    fun isReady(): Boolean

    /** Notes [event], on its way to the queue. */
    fun onEvent(event: BaseEvent)
}

/** The scope the analytics instance launches its work in. */
internal val CoroutineConfiguration.scope: CoroutineScope
    get() = analyticsScope

/** The dispatcher the analytics instance writes its queue on. */
internal val CoroutineConfiguration.dispatcher: CoroutineDispatcher
    get() = fileIODispatcher

/** The timeline of [Analytics], as the flush plugins hand it what to process. */
fun Analytics.timeline(): FlushTimeline = FlushTimeline(this)

/** Runs what the flush plugins ask for on the analytics instance [analytics]. */
class FlushTimeline(private val analytics: Analytics) {

    /** A flush sends the queued events now. */
    fun process(type: EventType) {
        when (type) {
            EventType.FLUSH -> analytics.flush()
        }
    }
}
