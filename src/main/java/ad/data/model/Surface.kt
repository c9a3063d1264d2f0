/*
 * Serializable measurement holding an integer size together with its unit as text.
 */
package ad.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Surface(val size: Int, val unitOfMeasure: String)
