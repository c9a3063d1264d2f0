/*
 * Carries an optional count that stays null when it is absent from serialized input.
 */
package ad.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SubProperties(val count: Int? = null)
