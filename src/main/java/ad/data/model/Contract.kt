/*
 * Serializable record holding a Long id, a name and a hidden flag, all required.
 */
package ad.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Contract(
    val id: Long,
    val name: String,
    val isHidden: Boolean
)
