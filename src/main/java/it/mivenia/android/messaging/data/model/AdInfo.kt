package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson reads the SerializedName keys and kotlinx.serialization reads the SerialName ones, falling
 * back to property names. So baths and url map to "bathrooms" and "link" for both libraries. Rooms
 * is typed Any and marked Polymorphic, so with kotlinx.serialization it only works for types
 * registered for polymorphic use. Id, price, title and isActive have no default, so data without
 * them fails to decode.
 */
@KeepGsonModel
@Serializable
data class AdInfo(

    // Ad basic info.
    @SerializedName("id")
    val id: String,

    @SerializedName("rty")
    val rty: String? = null,

    @SerializedName("price")
    val price: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("galroren")
    val galroren: String? = null,

    @SerializedName("microzone")
    val microzone: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerialName("bathrooms")
    @SerializedName("bathrooms")
    val baths: String? = null,

    @SerializedName("floor")
    val floor: String? = null,

    @Polymorphic
    @SerializedName("rooms")
    val rooms: Any? = null,

    @SerialName("link")
    @SerializedName("link")
    val url: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("isActive")
    val isActive: Boolean,

    @SerializedName("brokerageId")
    val brokerageId: String? = null,

    @SerializedName("analytics")
    val analytics: Analytics? = null,
)
