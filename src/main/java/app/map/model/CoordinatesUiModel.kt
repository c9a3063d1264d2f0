/*
 * Holds one latitude and longitude pair, written as two doubles; the other map models embed it
 * inline in their parcels.
 */
package app.map.model

import android.os.Parcel
import android.os.Parcelable
import lorrirex.SwitchingParcelCreator

data class CoordinatesUiModel(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Latitude always precedes longitude.
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoordinatesUiModel?> = SwitchingParcelCreator(14)
    }
}
