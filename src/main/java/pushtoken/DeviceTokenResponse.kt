package pushtoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class represents the response received after registering or refreshing a token.
 */
@Serializable
@SerialName("it.mivenia.android.push.token.data.DeviceTokenResponse")
public data class DeviceTokenResponse(
    @SerialName("deviceToken") val deviceToken: String,
    @SerialName("isNew") val isNew: Boolean,
    val result: Int,
    @SerialName("isLogged") val isLogged: Boolean,
    @SerialName("type") val type: Int
){
    /**
     * Unlike the other fields, result has no SerialName, so renaming it changes its JSON key.
     */
    public companion object {}
}
