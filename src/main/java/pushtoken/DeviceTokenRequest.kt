/*
 * Serializable request body holding a single device token, used by TokenSyncTask for both update
 * and delete calls.
 */
package pushtoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.push.token.data.DeviceTokenRequest")
public data class DeviceTokenRequest(
    @SerialName("deviceToken") public val deviceToken: String
){
    public companion object {}
}
