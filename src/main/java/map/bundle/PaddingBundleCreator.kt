/*
 * Rebuilds a PaddingAndMarginPolygonBundle from a Parcel by reading the map top padding and then
 * the snack bar margin, the same order in which writeToParcel writes them.
 */
package map.bundle

import android.os.Parcel
import android.os.Parcelable

class PaddingBundleCreator : Parcelable.Creator<PaddingAndMarginPolygonBundle> {
    override fun createFromParcel(parcel: Parcel): PaddingAndMarginPolygonBundle {
        val mapTopPadding = parcel.readInt()
        val topSnackBarMargin = parcel.readInt()
        return PaddingAndMarginPolygonBundle(
                mapTopPadding = mapTopPadding,
                topSnackBarMargin = topSnackBarMargin
        )
    }

    override fun newArray(size: Int): Array<PaddingAndMarginPolygonBundle?> {
        return arrayOfNulls(size)
    }

}
