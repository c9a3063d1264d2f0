package app.search4

import android.os.Parcel
import android.os.Parcelable

/**
 * An ad opened from the search results map; the [query] of each origin is the "Map or List
 * Visualization" value the analytics events report. [AdOrigin] alone names the shared [Map]
 * origin, so a check for it tells the map apart from the list ([SearchInfoEvent]).
 */
abstract class AdOrigin(query: String) : ParcelableEvent(query) {

    override fun describeContents(): Int = 0

    /** An origin is a shared object, so only a marker is written; reading gives the same object. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /** The search results map, for example a selected map pin. */
    companion object Map : AdOrigin("Map") {
        @JvmField
        val CREATOR: Parcelable.Creator<Map> = object : Parcelable.Creator<Map> {
            override fun createFromParcel(source: Parcel): Map {
                source.readInt()
                return Map
            }

            override fun newArray(size: Int): Array<Map?> = arrayOfNulls(size)
        }
    }
}
