/*
 * Parcelable search reference centred on optional coordinates, which it exposes through the
 * SearchInThisArea latitude and longitude properties. Each coordinate is written as a presence
 * flag followed by the double when set. Equality and hashing use both coordinates.
 */
package app.search.type

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

/**
 * Search in area
 *
 */
class SearchInAreaSearch(val centerLatitude: Double?, val centerLongitude: Double?) : ParcelableRef(), Parcelable,
    it.mivenia.android.search.LocationSource.SearchInThisArea {

    override val latitude: Double? get() = centerLatitude

    override val longitude: Double? get() = centerLongitude

    /**
     * Every coordinate costs one int, plus a double only when set, so a reader must check each
     * flag in latitude-then-longitude order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (centerLatitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(centerLatitude)
        }
        if (centerLongitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(centerLongitude)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchInAreaSearch> =
            ParcelCreator(9) as Parcelable.Creator<SearchInAreaSearch>
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchInAreaSearch) return false

        if (centerLatitude != other.centerLatitude) return false
        if (centerLongitude != other.centerLongitude) return false

        return true
    }

    /**
     * Example: with both coordinates null the hash is 0 * 31 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = centerLatitude?.hashCode() ?: 0
        result = 31 * result + (centerLongitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "SearchInThisArea(centerLatitude=$centerLatitude, centerLongitude=$centerLongitude)"
}
