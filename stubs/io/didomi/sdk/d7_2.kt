// Stand-in for an internal class of the Didomi consent SDK (its event bus), which the build cannot get (Didomi is
// not served). Each event goes to every registered listener's method for its kind.
package io.didomi.sdk

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.Event
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import java.util.concurrent.CopyOnWriteArrayList

class d7_2 {

    /** The registered listeners. */
    val listeners = CopyOnWriteArrayList<EventListener>()

    companion object {
        /** Hands [event] to every listener of [bus]. */
        @JvmStatic
        fun b(bus: d7_2, event: Event) {
            for (listener in bus.listeners) {
                when (event) {
                    is ConsentChangedEvent -> listener.consentChanged(event)
                    is HideNoticeEvent -> listener.hideNotice(event)
                    is ErrorEvent -> listener.error(event)
                }
            }
        }
    }
}
