package app.ads.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator

/**
 * Thread status: the service blocked the thread, for the given reason.
 */
data class BlockedBySystem(val reason: String?) : ParcelableModel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ModelParcelCreator(24) as Parcelable.Creator<BlockedBySystem>
    }
}
