package app.geo

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent

/*
 * App-event store types and calls under the names AreaShape's persistEvent(s) use. The Facebook
 * SDK keeps its own versions of these internal, so the events are carried in these classes and
 * converted at the disk store (AppEventDiskAccess).
 */

/** The events of one session waiting to be sent or persisted. */
class r_2 {
    private val pending = ArrayList<AppEvent>()

    /** Queues [event] of this session. */
    @Synchronized
    fun addEvent(event: AppEvent) {
        pending.add(event)
    }

    /** The session's events that still have to be persisted; they are handed over only once. */
    @Synchronized
    fun b(): List<AppEvent> {
        val events = ArrayList(pending)
        pending.clear()
        return events
    }
}

/** The events kept on disk, per access token and app id. */
class q_2 {
    /** The events by access token and app id. */
    val events = HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>()

    /** Adds [list] to the events kept for [pair]. */
    fun a(pair: AccessTokenAppIdPair, list: List<AppEvent>) {
        events.getOrPut(pair) { ArrayList() }.addAll(list)
    }
}

/** Reads the events stored on disk and clears the store. */
internal fun E2.j_2.D(): q_2 = AppEventDiskAccess.readAndClear()

/** Writes [events] to the on-disk store. */
internal fun E2.j_2.E(events: q_2) = AppEventDiskAccess.save(events)
