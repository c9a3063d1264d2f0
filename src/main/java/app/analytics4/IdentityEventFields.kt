package app.analytics4

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.EventType
import com.segment.analytics.kotlin.core.IdentifyEvent
import kotlinx.serialization.json.JsonObject
import java.util.WeakHashMap

/*
 * The Segment event fields and the stored identity under the short names the identity enricher
 * reads them by.
 */

/** The kind of this event. */
internal fun BaseEvent.h(): EventType = type

/** The id of the signed-in user the event is sent for. */
internal fun BaseEvent.i(): String = userId

/** The anonymous id of the device the event is sent from. */
internal fun BaseEvent.c(): String = anonymousId

/** Sets the id of the signed-in user on this event. */
internal fun BaseEvent.p(userId: String) {
    this.userId = userId
}

/** Sets the anonymous id on this event. */
internal fun BaseEvent.k(anonymousId: String) {
    this.anonymousId = anonymousId
}

/** The traits an identify event carries. */
internal val IdentifyEvent.b: JsonObject
    get() = traits

/**
 * The identity last stored from identify and alias events of one analytics client: the anonymous
 * id ([a]), the user id ([b]) and the traits ([c]); all null until an event stores them.
 */
internal class StoredIdentity {
    var a: Any? = null
    var b: Any? = null
    var c: JsonObject? = null
}

private val storedIdentities = WeakHashMap<Analytics, StoredIdentity>()

/** The identity stored for this analytics client, created empty on first use. */
internal val Analytics.e: StoredIdentity
    get() = synchronized(storedIdentities) { storedIdentities.getOrPut(this) { StoredIdentity() } }
