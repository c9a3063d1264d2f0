/*
 * Holds a map bounding box as two corner coordinates and writes both corners into a Parcel,
 * upper-right first.
 */
package app.map.model

import android.os.Parcel
import android.os.Parcelable
import lorrirex.SwitchingParcelCreator

data class BoundingBoxUiModel(
    val upperRight: CoordinatesUiModel,
    val bottomLeft: CoordinatesUiModel
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Each corner writes its own fields inline, so no class name goes into the parcel.
        upperRight.writeToParcel(dest, flags)
        bottomLeft.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoundingBoxUiModel?> = SwitchingParcelCreator(12)
    }
}
