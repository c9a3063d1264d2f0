// Stand-in for the Didomi consent SDK's events (io.didomi.sdk.events), which the build cannot get.
package io.didomi.sdk.events

open class Event

class ConsentChangedEvent : Event()

class HideNoticeEvent : Event()

class ErrorEvent(val errorMessage: String) : Event()

/**
 * Receives the SDK's events; each method does nothing unless overridden.
 */
open class EventListener {

    open fun consentChanged(event: ConsentChangedEvent) {
    }

    open fun hideNotice(event: HideNoticeEvent) {
    }

    open fun error(event: ErrorEvent) {
    }
}
