package map.bundle

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class used to send padding and margin data through fragment results.
 */
data class PaddingAndMarginPolygonBundle(
        /*
        This is the top padding of the map
         */
        val mapTopPadding: Int,
        /*
        This is the top margin of the snack bar
         */
        val topSnackBarMargin: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in PaddingBundleCreator.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeInt(mapTopPadding)
        dest.writeInt(topSnackBarMargin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaddingAndMarginPolygonBundle> = PaddingBundleCreator()
    }
}
