/*
 * Serializable license name with an optional URL.
 */
package license.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a software [License].
 */
@Serializable
@SerialName("it.mivenia.android.privacy.data.model.License")
data class License(
  val name: String,
  val url: String? = null,
) {
  constructor() : this("", "https://www.openstreetmap.org/copyright/en")
}
