package it.mivenia.android.search.area.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import parcel.ModelCreator

/**
 * A class that defines a radius around a geographic location.
 */
@KeepGsonModel
data class Circle(
    /**
     * Latitude of the centre of the searchable geographical area.
     */
    val latitude: Double,
    /**
     * Longitude of the centre of the searchable geographical area.
     */
    val longitude: Double,
    /**
     * Radius of the searchable circular area.
     */
    val radius: Double,
) : AreaStyle(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the centre and radius; the inherited style fields are not written here.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        with(parcel) {
            // Order is latitude, longitude, radius; the reading side must use the same order.
            writeDouble(latitude)
            writeDouble(longitude)
            writeDouble(radius)
        }
    }

    companion object {
        /**
         * The cast is unchecked, so ModelCreator(19) must produce Circle instances.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Circle> = ModelCreator(19) as Parcelable.Creator<Circle>
    }
}
