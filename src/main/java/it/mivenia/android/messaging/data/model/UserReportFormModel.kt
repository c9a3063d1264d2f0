package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Model class that is used to submit a user report for a thread.
 *
 * @property user the user who reported the thread
 * @property userReportForm holds user report form for the request
 */
@KeepGsonModel
@Serializable
data class UserReportFormModel(

    /** The user id who did the report. */
    @SerializedName("user")
    val user: UserId,

    /** The userReportForm object. */
    @SerializedName("thread")
    val userReportForm: UserReportForm
)
