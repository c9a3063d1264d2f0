package app.ads.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator

/**
 * Last message of a thread: when it was sent (milliseconds), by whom, its text, and whether it is
 * unread or carries attachments.
 */
data class MessageInfo(
    val timestamp: Long,
    val direction: Direction,
    val text: String?,
    val isNew: Boolean,
    val withAttachment: Boolean,
) : ParcelableModel {
    override fun describeContents(): Int = 0

    /**
     * Same order as kind 19 reads; the direction is written inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timestamp)
        direction.writeToParcel(dest, flags)
        dest.writeString(text)
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeInt(if (withAttachment) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ModelParcelCreator(19) as Parcelable.Creator<MessageInfo>
    }
}
