package app.ads.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator

/**
 * The threads loaded so far and the last page that was loaded.
 */
data class PaginatedMessagingThread(
    val data: List<MessagingThread?>,
    val lastLoadedPage: Int = 0,
) : ParcelableModel {
    override fun describeContents(): Int = 0

    /**
     * Same order as kind 27 reads: the counted threads inline, then the page.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        for (thread in data) {
            thread!!.writeToParcel(dest, flags)
        }
        dest.writeInt(lastLoadedPage)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ModelParcelCreator(27) as Parcelable.Creator<PaginatedMessagingThread>
    }
}
