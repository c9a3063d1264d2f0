package app.analytics4

import Y9.i_2
import Y9.n_2
import Z9.j_2
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.a_2

/**
 * Stores the identity carried by identify and alias events and copies the stored
 * identity onto every other event.
 */
class IdentityEnricher : j_2 {
    override fun d(): Z9.i_2 = Z9.i_2.Before

    lateinit var analytics: i_2

    /**
     * Identify overwrites the stored fields from the event, alias replaces only the field read by
     * event.c(), and every other event type receives the stored values.
     */
    override fun a(event: a_2): a_2 {
        when (event.h()) {
            n_2.Identify -> {
                analytics.e.b = event.i()
                analytics.e.a = event.c()
                analytics.e.c = (event as IdentifyEvent).b
            }
            n_2.Alias -> analytics.e.a = event.c()
            else -> {
                // Nothing is written onto the event until an identify or alias has stored a value,
                // so earlier events pass through unchanged.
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

    override fun c(): i_2 = analytics

    override fun e(analytics: i_2) {
        this.analytics = analytics
    }
}
