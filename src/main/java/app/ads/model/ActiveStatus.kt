package app.ads.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator

/**
 * Thread status: the conversation is open.
 */
object ActiveStatus : ParcelableModel {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = ModelParcelCreator(23) as Parcelable.Creator<ActiveStatus>

    override fun describeContents(): Int = 0

    /**
     * Only a placeholder int is written. Kind 23 reads it back and discards it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
