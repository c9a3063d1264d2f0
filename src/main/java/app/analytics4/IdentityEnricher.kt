/*
 * Runs as a Before plugin in the Segment pipeline. It keeps identity values in analytics.e, which
 * identify and alias events write and every other event reads. e() must run before a(), because
 * a() dereferences the lateinit analytics.
 */
package app.analytics4

import Z9.j_2
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.EventType
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.Settings

/**
 * Stores the identity carried by identify and alias events and copies the stored
 * identity onto every other event.
 */
class IdentityEnricher : j_2 {
    override fun d(): com.segment.analytics.kotlin.core.platform.Plugin.Type = com.segment.analytics.kotlin.core.platform.Plugin.Type.Before

    /**
     * Set by e(). Calling a() or c() before e() throws an UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics

    override fun a(event: BaseEvent): BaseEvent {
        when (event.h()) {
            EventType.Identify -> {
                // An identify event overwrites all three stored fields. An alias event overwrites
                // only the field fed by c().
                analytics.e.b = event.i()
                analytics.e.a = event.c()
                analytics.e.c = (event as IdentifyEvent).b
            }
            EventType.Alias -> analytics.e.a = event.c()
            else -> {
                // A stored value that is null is skipped, so this plugin leaves that field of the
                // event untouched until an identify or alias event has set it.
                if (analytics.e.b != null) {
                    event.p(analytics.e.b.toString())
                }
                if (analytics.e.a != null) {
                    event.k(analytics.e.a.toString())
                }
            }
        }
        return event
    }

    override fun b(settings: Settings, type: Int) {
        android.support.v4.media.session.b_2.B(settings, type)
    }

    override fun c(): Analytics = analytics

    override fun e(analytics: Analytics) {
        this.analytics = analytics
    }
}
