/*
 * Describes a city or metro area by identifier, name, icon address, icon position and bounding
 * box, and writes these to a Parcel in that order.
 */
package app.map.model

import android.os.Parcel
import android.os.Parcelable
import lorrirex.SwitchingParcelCreator

data class CityMetroUiModel(
    val municipalityId: String,
    val name: String,
    val iconUrl: String,
    val iconPosition: CoordinatesUiModel,
    val boundingBox: BoundingBoxUiModel
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(municipalityId)
        dest.writeString(name)
        dest.writeString(iconUrl)
        // Nested models are written inline, so their doubles follow the three strings directly.
        iconPosition.writeToParcel(dest, flags)
        boundingBox.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityMetroUiModel?> = SwitchingParcelCreator(13)
    }
}
