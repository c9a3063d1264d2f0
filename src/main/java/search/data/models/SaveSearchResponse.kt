/*
 * Serializable response whose JSON "id" field is read into remoteSearchId.
 */
package search.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SaveSearchResponse(
  @SerialName("id")
  public val remoteSearchId: String
)
