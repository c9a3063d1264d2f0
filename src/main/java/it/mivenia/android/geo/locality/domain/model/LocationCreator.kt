/*
 * Rebuilds a Location from a Parcel by reading its fields in exactly the order
 * Location.writeToParcel writes them: id, name, an optional type, zones, metro, optional points,
 * an optional circle and the source. A change to either side must be mirrored in the other, or
 * every later read is shifted.
 */
package it.mivenia.android.geo.locality.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.search.area.domain.model.Circle

class LocationCreator : Parcelable.Creator<Location> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Location {
        val id = parcel.readString()
        val str = parcel.readString()
        var type: Location.Type? = null
        // A 0 marker means the type was null, and no name follows.
        if (parcel.readInt() != 0) {
            val name = parcel.readString()
            // valueOf throws for a name that is not a Type constant.
            type = Location.Type.valueOf(name!!)
        }
        val zones = parcel.createStringArrayList()
        val metro = parcel.createStringArrayList()
        var points: ArrayList<LatLng?>? = null
        if (parcel.readInt() != 0) {
            points = ArrayList()
            // The count is read once, when the range is built, before any point is read.
            for (i in 0 until parcel.readInt()) {
                points.add(
                    parcel.readParcelable(Location::class.java.classLoader)
                )
            }
        }
        var circle: Circle? = null
        if (parcel.readInt() != 0) {
            // The circle's fields follow the marker directly, with no class name, so they are read
            // through Circle's own CREATOR.
            circle = Circle.CREATOR.createFromParcel(parcel)
        }
        // The source is read last, after the circle, as it was written last.
        return Location(
            id!!, str, type, zones, metro, points as List<LatLng>?, circle, parcel.readParcelable(
                Location::class.java.classLoader
            )
        )
    }

    override fun newArray(size: Int): Array<Location?> {
        return arrayOfNulls(size)
    }
}
