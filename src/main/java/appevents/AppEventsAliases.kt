package appevents

import com.facebook.internal.AttributionIdentifiers

/*
 * The app event types the app's event code uses: the Facebook SDK's public ones under their
 * names, and its own holders for the SDK's internal batch and session classes.
 */

/** The access token and application id that a batch of app events is sent under. */
typealias AccessTokenAppIdPair = com.facebook.appevents.AccessTokenAppIdPair

/** One logged app event. */
typealias AppEvent = com.facebook.appevents.AppEvent

/**
 * App events to persist, grouped by the token and application they belong to.
 */
class EventBatch(
    val events: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>> = HashMap(),
) {
    /** Adds [appEvents] after the events already kept for [key]. */
    fun addEvents(key: AccessTokenAppIdPair, appEvents: List<AppEvent>) {
        events.getOrPut(key) { ArrayList() }.addAll(appEvents)
    }
}

/**
 * The events of one session waiting to be flushed, with the identifiers they are sent with.
 */
class SessionEventStore(
    val attributionIdentifiers: AttributionIdentifiers,
    val anonymousAppDeviceGuid: String,
) {
    val events: MutableList<AppEvent> = ArrayList()

    /** Keeps [event] until the next flush; past [MAX_EVENTS] waiting events it is dropped. */
    @Synchronized
    fun addEvent(event: AppEvent) {
        if (events.size < MAX_EVENTS) {
            events.add(event)
        }
    }

    companion object {
        const val MAX_EVENTS = 1000
    }
}
