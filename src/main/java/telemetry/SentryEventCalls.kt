package telemetry

import io.sentry.SentryBaseEvent
import io.sentry.protocol.User

/*
 * The members of Sentry's events and users under the names the event processors here call them by.
 */

/** The user's email field; the user scope enricher puts the user's full name here. */
internal var User.a: String?
    get() = email
    set(value) {
        email = value
    }

/** The user's id. */
internal var User.b: String?
    get() = id
    set(value) {
        id = value
    }

/** The user the event is about; same as [SentryBaseEvent.getUser]. */
internal var SentryBaseEvent.i: User?
    get() = user
    set(value) {
        user = value
    }

/** Adds [extras] to the event's extra data; entries without a value are left out. */
internal fun SentryBaseEvent.c(extras: Map<String, String?>) {
    for ((key, value) in extras) {
        if (value != null) setExtra(key, value)
    }
}

/** Tags the event with [value] under [key]; same as [SentryBaseEvent.setTag]. */
internal fun SentryBaseEvent.b(key: String, value: String) = setTag(key, value)
