package deeplink

import events.AppEvent

/** Matches the app links of [AppEvent]s to the screens [handler] opens. */
class DeepLinkMatcher(private val handler: DeeplinkHandler) {

    /** Opens the screen of [event]'s link; false when no screen knows it. */
    fun resolve(event: AppEvent): Boolean = handler.handleUri(event.uri)
}
