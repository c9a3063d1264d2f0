/*
 * Serializable error-report payload carrying email, name, error id, message, rty and a
 * privacy-acceptance flag encoded under the key "privacy".
 */
package app.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.error.data.model.ErrorRequestBody")
data class ErrorRequestBody(
    val rty: String,
    val email: String,
    val errorId: Int,
    val message: String,
    val name: String,
    @SerialName("privacy") val isPrivacyAccepted: Boolean
)
