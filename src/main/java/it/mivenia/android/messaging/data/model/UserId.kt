package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Model class that holds the identifier of a user.
 *
 * @property uuid the user uuid
 */
@KeepGsonModel
@Serializable
data class UserId(

    /** User uuid. */
    @SerializedName("uuid")
    val uuid: String
)
