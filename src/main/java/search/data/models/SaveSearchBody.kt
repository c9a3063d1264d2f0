/*
 * Serializable payload with device token, search name, notification frequency and an optional
 * query map.
 */
package search.data.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Query values are Any?, so encoding needs a contextual serializer for Any registered in the Json
 * serializers module.
 */
@Serializable
public data class SaveSearchBody(
  val deviceToken: String,
  val deviceTokenType: String,
  val searchName: String,
  val notificationFrequency: NotificationFrequency,
  @SerialName("flagActiveSearchEnabled")
  val isActiveSearchEnabled: Boolean? = null,
  val searchVersion: String,
  val query: Map<String, @Contextual Any?>? = null,
)
