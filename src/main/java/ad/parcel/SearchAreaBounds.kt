package ad.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.SwitchingParcelCreator

/**
 * SearchAreaBounds describes a specific geolocation area where a list of points are highlighted
 *
 * @param points The list of points composing the search area
 * @param zoomLevel Use this fixed zoom value instead of boundaries to zoom into the map
 * @param tag An optional tag
 */
class SearchAreaBounds(
    val points: ArrayList<Parcelable>,
    val zoomLevel: Float,
    val tag: String? = null
) : ParcelableBase() {

    /** The area of [points], each one a parcelable point, copied into the list the area holds. */
    constructor(points: List<Any?>, zoomLevel: Float, tag: String?) :
        this(points.mapTo(ArrayList()) { it as Parcelable }, zoomLevel, tag)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchAreaBounds) return false

        // List equality is element by element and in order, so the same points in a different
        // order are not equal.
        if (points != other.points) return false
        if (zoomLevel.compareTo(other.zoomLevel) != 0) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = points.hashCode()
        result = 31 * result + zoomLevel.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchAreaBounds(points=$points, zoomLevel=$zoomLevel, tag=$tag)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchAreaBounds> = SwitchingParcelCreator(28)
    }

    /**
     * The size is written first so a reader knows how many parcelables follow; an empty list
     * writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(points.size)
        points.forEach {
            // Each element is written with its class name, so mixed Parcelable types can share one
            // list.
            dest.writeParcelable(it, flags)
        }
        dest.writeFloat(zoomLevel)
        dest.writeString(tag)
    }
}
