package ads.list

import android.os.Parcel
import android.os.Parcelable
import app.analytics2.EntryPoint

/**
 * Arguments of an ads collection screen: the collection type and the screen it was opened from.
 */
data class AdsCollectionArgs(
    val collectionType: Int,
    val entryPoint: EntryPoint?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Same order as ParcelCreator reads: the int first, then the entry point.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(collectionType)
        dest.writeParcelable(entryPoint, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(0) as Parcelable.Creator<AdsCollectionArgs>
    }
}
