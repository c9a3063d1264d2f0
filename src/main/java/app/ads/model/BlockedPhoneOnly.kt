package app.ads.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator

/**
 * Thread status: the advertiser can be reached by phone only.
 */
object BlockedPhoneOnly : ParcelableModel {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = ModelParcelCreator(26) as Parcelable.Creator<BlockedPhoneOnly>

    /** The number the advertiser takes calls on; the thread data does not carry it, so null. */
    val phoneNumber: String?
        get() = null

    override fun describeContents(): Int = 0

    /**
     * Only a placeholder int is written. Kind 26 reads it back and discards it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
