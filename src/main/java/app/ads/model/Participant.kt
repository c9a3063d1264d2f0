package app.ads.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator

/**
 * The other participant of a thread, with the ad it is about.
 */
data class Participant(
    val firstName: String?,
    val type: MessageType,
    val assetId: String?,
    val realEstateAddress: String?,
    val userPictureUrl: String?,
) : ParcelableModel {

    /** The participant's messaging user id (first in the parcel). */
    val userId: String
        get() = firstName.orEmpty()

    /** The participant's display name (third in the parcel, after the user id and kind). */
    val name: String
        get() = assetId.orEmpty()

    val avatar: String?
        get() = userPictureUrl

    /** The code an agent or agency participant is known by (fourth in the parcel). */
    val description: String?
        get() = realEstateAddress

    override fun describeContents(): Int = 0

    /**
     * Same order as kind 21 reads; the type is written inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        type.writeToParcel(dest, flags)
        dest.writeString(assetId)
        dest.writeString(realEstateAddress)
        dest.writeString(userPictureUrl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ModelParcelCreator(21) as Parcelable.Creator<Participant>
    }
}
