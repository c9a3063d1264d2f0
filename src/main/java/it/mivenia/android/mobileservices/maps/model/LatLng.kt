package it.mivenia.android.mobileservices.maps.model

import android.os.Parcel
import android.os.Parcelable
import mapmodel.LatLngCreator

/**
 * A point on the map in degrees, latitude first; the app's own coordinate type, independent of
 * the mobile services maps SDK.
 */
data class LatLng(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
) : Parcelable {

    /**
     * Reads the two coordinates in the order [writeToParcel] writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng> = LatLngCreator()
    }
}
