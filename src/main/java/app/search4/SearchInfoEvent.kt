package app.search4

import android.os.Parcel
import android.os.Parcelable

/**
 * An ad opened from the search results list; its [query] is the "Map or List Visualization"
 * value the analytics events report.
 */
object SearchInfoEvent : ParcelableEvent("List") {

    override fun describeContents(): Int = 0

    /** A shared object, so only a marker is written; reading gives the same object. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SearchInfoEvent> =
        object : Parcelable.Creator<SearchInfoEvent> {
            override fun createFromParcel(source: Parcel): SearchInfoEvent {
                source.readInt()
                return SearchInfoEvent
            }

            override fun newArray(size: Int): Array<SearchInfoEvent?> = arrayOfNulls(size)
        }
}
