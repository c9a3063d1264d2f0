package app.locality.metro

import android.os.Parcel
import android.os.Parcelable
import app.bridge.StationFilter

/**
 * Written as float, then current and previous filters; ParcelCreator(2) reads them back in this
 * same order.
 */
internal data class ZoomStateModel(
    val dynamicCameraZoomLevel: Float,
    val currentCameraZoomLevel: StationFilter,
    val previousCameraZoomLevel: StationFilter
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order requires the same change in the reading branch of ParcelCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(dynamicCameraZoomLevel)
        dest.writeParcelable(currentCameraZoomLevel, flags)
        dest.writeParcelable(previousCameraZoomLevel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoomStateModel> = ParcelCreator(2)

        /**
         * A copy of [model] for Java callers: each value whose bit is set in [defaults] (bit 0 for
         * the first value) is kept from [model], the others are replaced by the given values.
         */
        @JvmStatic
        fun copy(
            model: ZoomStateModel,
            dynamicCameraZoomLevel: Float,
            currentCameraZoomLevel: StationFilter?,
            previousCameraZoomLevel: StationFilter?,
            defaults: Int,
        ): ZoomStateModel = ZoomStateModel(
            if (defaults and 1 != 0) model.dynamicCameraZoomLevel else dynamicCameraZoomLevel,
            if (defaults and 2 != 0) model.currentCameraZoomLevel else currentCameraZoomLevel!!,
            if (defaults and 4 != 0) model.previousCameraZoomLevel else previousCameraZoomLevel!!,
        )
    }
}
