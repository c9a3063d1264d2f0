package ad.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.SwitchingParcelCreator

/**
 * Point describes a specific geolocation object on the map.
 *
 * @param latitude The latitude value of the point
 * @param longitude The longitude value of the point
 * @param zoomLevel Use this fixed zoom value to zoom into the map
 * @param tag An optional tag
 */
class MapPoint(
    val latitude: Double,
    val longitude: Double,
    val zoomLevel: Float,
    val tag: String? = null
) : ParcelableBase() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapPoint) return false

        // compareTo keeps equals consistent with hashCode for NaN and signed zero values.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (zoomLevel.compareTo(other.zoomLevel) != 0) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + zoomLevel.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Point(latitude=$latitude, longitude=$longitude, zoomLevel=$zoomLevel, tag=$tag)"
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, the form the Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MapPoint> = SwitchingParcelCreator(27)
    }

    /**
     * Order is latitude, longitude, zoomLevel, tag; reordering breaks reading of already written
     * parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeFloat(zoomLevel)
        dest.writeString(tag)
    }
}
