package ad.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.SwitchingParcelCreator

/**
 * Bounds describes a specific geolocation area.
 *
 * @param x1 The first point x coordinate of the area
 * @param y1 The first point y coordinate of the area
 * @param x2 The second point x coordinate of the area
 * @param y2 The second point y coordinate of the area
 * @param padding The padding value to use to correctly set the displayed area boundaries
 * @param zoomLevel Use this fixed zoom value instead of boundaries to zoom into the map
 * @param tag An optional tag
 */
class MapBounds(
    val x1: Double,
    val y1: Double,
    val x2: Double,
    val y2: Double,
    val padding: Int = 0,
    val zoomLevel: Float = 0F,
    val tag: String? = null
) : ParcelableBase() {

    /**
     * The area between the corners [southwest] and [northeast]: the first point is the north-east
     * corner, the second the south-west one, as the map screens give them.
     */
    constructor(
        southwest: it.mivenia.android.mobileservices.maps.model.LatLng,
        northeast: it.mivenia.android.mobileservices.maps.model.LatLng,
    ) : this(northeast.latitude, northeast.longitude, southwest.latitude, southwest.longitude)

    /**
     * The same area as the map library's bounds, when it was built from them; not written to the
     * parcel.
     */
    var nativeBounds: com.google.android.gms.maps.model.LatLngBounds? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapBounds) return false

        // compareTo is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // matching Double.hashCode below.
        if (x1.compareTo(other.x1) != 0) return false
        if (y1.compareTo(other.y1) != 0) return false
        if (x2.compareTo(other.x2) != 0) return false
        if (y2.compareTo(other.y2) != 0) return false
        if (padding != other.padding) return false
        if (zoomLevel.compareTo(other.zoomLevel) != 0) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x1.hashCode()
        result = 31 * result + y1.hashCode()
        result = 31 * result + x2.hashCode()
        result = 31 * result + y2.hashCode()
        result = 31 * result + padding
        result = 31 * result + zoomLevel.hashCode()
        // A null tag contributes 0, so null and an unset tag hash alike.
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Bounds(x1=$x1, y1=$y1, x2=$x2, y2=$y2, padding=$padding, zoomLevel=$zoomLevel, tag=$tag)"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MapBounds> = SwitchingParcelCreator(26)
    }

    /**
     * Field order here is the wire format: four doubles, padding, zoomLevel, then tag. Any reader
     * on the creator side must consume them in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(x1)
        dest.writeDouble(y1)
        dest.writeDouble(x2)
        dest.writeDouble(y2)
        dest.writeInt(padding)
        dest.writeFloat(zoomLevel)
        dest.writeString(tag)
    }
}
