package analytics.system

import kotlinx.serialization.json.JsonObject
import store.State

/**
 * Who the events are sent for: the anonymous id of this install, the id of the identified user
 * and the user's traits, both null until the user is identified.
 */
data class IdState(
    val anonymousId: String,
    val userId: String?,
    val traits: JsonObject?
) : State
