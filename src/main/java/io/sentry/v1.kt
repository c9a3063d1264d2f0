/*
 * Adds read-only extension properties to SentryBaseEvent. Each property returns the event's own
 * getter of the matching field unchanged, so reading one never alters the event.
 */
package io.sentry

import io.sentry.protocol.Contexts
import io.sentry.protocol.DebugMeta
import io.sentry.protocol.Request
import io.sentry.protocol.SdkVersion
import io.sentry.protocol.SentryId
import io.sentry.protocol.User

/*
 * The fields every Sentry event carries, under the names the app's serializers read them by.
 */

val SentryBaseEvent.a: SentryId? get() = eventId

/**
 * This is the only property here declared non-null.
 */
val SentryBaseEvent.b: Contexts get() = contexts

val SentryBaseEvent.c: SdkVersion? get() = sdk

val SentryBaseEvent.d: Request? get() = request

/**
 * The tags map is the one the event holds, so it may be null.
 */
val SentryBaseEvent.e: Map<String, String>? get() = tags

val SentryBaseEvent.f: String? get() = release

val SentryBaseEvent.g: String? get() = environment

val SentryBaseEvent.h: String? get() = platform

val SentryBaseEvent.i: User? get() = user

val SentryBaseEvent.k: String? get() = serverName

val SentryBaseEvent.l: String? get() = dist

val SentryBaseEvent.m: List<Breadcrumb>? get() = breadcrumbs

val SentryBaseEvent.n: DebugMeta? get() = debugMeta

/**
 * Extras keep arbitrary values under string keys.
 */
val SentryBaseEvent.o: Map<String, Any>? get() = extras
