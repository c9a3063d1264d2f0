/*
 * Serializable badge state: optional visibility settings plus flags for new and new-construction
 * ads.
 */
package ad.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BadgeData(
    val visibility: Visibility? = null,
    val isNew: Boolean,
    val isNewConstruction: Boolean
)
