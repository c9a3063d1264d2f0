package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Model class that holds a thread user report form.
 *
 * @property threadId the unique id of the thread
 * @property status the status of the reporting form
 * @property note the optional note of the reporting form
 */
@KeepGsonModel
@Serializable
data class UserReportForm(

    /** The thread id. */
    @SerializedName("id")
    val threadId: String,

    /** The status of the report form. */
    @SerializedName("status")
    val status: MessageThreadStatusType,

    /** The optional user report note. */
    @SerializedName("note")
    val note: String? = null
)
