/*
 * Serializable id and name pair, with each field's key set explicitly.
 */
package app.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.error.data.model.ErrorTypesResponse")
data class ErrorTypesResponse(@SerialName("id") val id: Int, @SerialName("name") val name: String)
