/*
 * A map state model that Android can parcel by hand. writeToParcel and createFromParcel must read
 * and write the same four fields in the same order.
 */
package zone2

import android.os.Parcel
import android.os.Parcelable

data class ZoneMapStateModel(
    val selectedZoneName: String?,
    val centerCameraOnPolygons: Boolean,
    val drawType: ZoneLayer,
    val currentCameraZoomLevel: Float,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The boolean is written as 1 or 0 and the enum by its name. Reordering these writes breaks
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            dest.writeString(selectedZoneName)
            dest.writeInt(if (centerCameraOnPolygons) 1 else 0)
            dest.writeString(drawType.name)
            dest.writeFloat(currentCameraZoomLevel)
        }
    }

    companion object CREATOR : Parcelable.Creator<ZoneMapStateModel> {
        /**
         * true was written as 1, and 1 != 0 reads it back as true. selectedZoneName may come back
         * null. ZoneLayer.valueOf throws IllegalArgumentException if the stored name matches no
         * constant.
         */
        override fun createFromParcel(parcel: Parcel) = ZoneMapStateModel(
            parcel.readString(),
            parcel.readInt() != 0,
            ZoneLayer.valueOf(parcel.readString()!!),
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<ZoneMapStateModel?> = arrayOfNulls(size)
    }
}
