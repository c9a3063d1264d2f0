package it.mivenia.android.mobileservices.maps.model

import android.os.Parcel
import android.os.Parcelable
import mapmodel.LngLatCreator

/**
 * A point on the map in degrees, longitude first, as some services send it.
 */
data class LngLat(
    @JvmField val longitude: Double,
    @JvmField val latitude: Double,
) : Parcelable {

    /**
     * Reads the two coordinates in the order [writeToParcel] writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(longitude)
        dest.writeDouble(latitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LngLat> = LngLatCreator()
    }
}
