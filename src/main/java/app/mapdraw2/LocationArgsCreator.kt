package app.mapdraw2

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.Location
import mapmodel.LatLngZoom

/**
 * Reads [Extras] back in the order [Extras.writeToParcel] wrote them: type name, location,
 * camera position.
 */
class LocationArgsCreator : Parcelable.Creator<Extras> {

    override fun createFromParcel(parcel: Parcel): Extras = Extras(
        Location.Type.valueOf(parcel.readString()!!),
        parcel.readParcelable(Location::class.java.classLoader),
        parcel.readParcelable(LatLngZoom::class.java.classLoader),
    )

    override fun newArray(size: Int): Array<Extras?> = arrayOfNulls(size)
}
