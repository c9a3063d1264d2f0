/*
 * Serializable wrapper whose bundle field is encoded and decoded through VisibilitySerializer
 * instead of the default serializer.
 */
package agency.data.model

import ad.data.model.Visibility
import ad.data.model.VisibilitySerializer
import kotlinx.serialization.Serializable

@Serializable
data class Badge(
    @Serializable(with = VisibilitySerializer::class) val bundle: Visibility,
)
