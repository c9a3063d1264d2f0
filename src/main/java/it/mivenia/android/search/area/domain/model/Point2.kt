package it.mivenia.android.search.area.domain.model

import android.os.Parcel
import android.os.Parcelable
import parcel.ModelCreator

/**
 * A class that defines the latitude and longitude of a point of a polygon.
 *
 * @property latitude       Latitude of the point.
 * @property longitude      Longitude of the point.
 */
data class Point2(
    val latitude: Double,
    val longitude: Double,
) : AreaStyle(), Parcelable {
    /** @suppress */
    override fun describeContents(): Int {
        // Parcels only the coordinates; inherited style fields are not written.
        return 0
    }

    /** @suppress */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            writeDouble(latitude)
            writeDouble(longitude)
        }
    }

    /** @suppress */
    override fun toString(): String {
        return "Point(latitude=$latitude, longitude=$longitude)"
    }

    /** @suppress */
    override fun hashCode(): Int {
        // Hash covers only the coordinates, matching equals.
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    /** @suppress */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Style fields from AreaStyle play no part in equality.
        if (other !is Point2) return false

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (java.lang.Double.compare(latitude, other.latitude) != 0) return false
        if (java.lang.Double.compare(longitude, other.longitude) != 0) return false

        return true
    }

    companion object {
        /**
         * The cast is unchecked, so ModelCreator(21) must produce Point2 instances.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Point2> = ModelCreator(21) as Parcelable.Creator<Point2>
    }
}
