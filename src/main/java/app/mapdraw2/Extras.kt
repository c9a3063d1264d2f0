package app.mapdraw2

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.Location
import mapmodel.LatLngZoom

data class Extras(
    val locationType: Location.Type,
    val location: Location?,
    val cameraPosition: LatLngZoom?
) : Parcelable {

    /** The type of location the screen draws, read by the search map screen as its mode. */
    val mode: Location.Type
        get() = locationType

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Extras> = LocationArgsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here (type name, then location, then camera position) must match the
        // order the creator reads them back.
        dest.writeString(locationType.name)
        dest.writeParcelable(location, flags)
        dest.writeParcelable(cameraPosition, flags)
    }
}
