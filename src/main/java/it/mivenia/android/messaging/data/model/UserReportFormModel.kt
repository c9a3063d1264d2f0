@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Model class that is used to submit a user report for a thread.
 *
 * @property user the user who reported the thread
 * @property userReportForm holds user report form for the request
 */
@KeepGsonModel
@Serializable(with = UserReportFormModelSerializer::class)
data class UserReportFormModel(

    /** The user id who did the report. */
    @SerializedName("user")
    val user: UserId,

    /** The userReportForm object. */
    @SerializedName("thread")
    val userReportForm: UserReportForm
) {

    /**
     * Used by [UserReportFormModelSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, user: UserId?, userReportForm: UserReportForm?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x3 != 0x3) throwMissingFieldException(seen, 0x3, UserReportFormModelSerializer.descriptor) }.let { user!! },
        userReportForm!!,
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: UserReportFormModel, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, UserIdSerializer, self.user)
            output.encodeSerializableElement(serialDesc, 1, UserReportFormSerializer, self.userReportForm)
        }
    }
}
