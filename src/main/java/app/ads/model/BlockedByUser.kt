package app.ads.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator

/**
 * Thread status: the current user blocked the other participant, so the thread is read only.
 */
object BlockedByUser : ParcelableModel {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = ModelParcelCreator(25) as Parcelable.Creator<BlockedByUser>

    override fun describeContents(): Int = 0

    /**
     * Only a placeholder int is written. Kind 25 reads it back and discards it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
