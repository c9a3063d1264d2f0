/*
 * Parcelable location with coordinates and an optional city and province; reading from a parcel is
 * left to a shared factory.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ParcelableFactory

data class Location(
    val latitude: Double,
    val longitude: Double,
    val city: String?,
    val province: String?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Both doubles precede the two nullable strings, and the reader must use the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(city)
        dest.writeString(province)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ParcelableFactory(13)
    }
}
