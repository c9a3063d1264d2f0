/*
 * Serializable pair of nullable strings, sd and hd, read through Logo.serializer() by
 * ImagesSerializer; both default to null.
 */
package app.auth.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.profile.login.data.AuthLoginResponse.AgencyData.Images.Logo")
public data class Logo(
    @JvmField
    public val sd: String? = null,
    @JvmField
    public val hd: String? = null
)
