package it.mivenia.android.geo.locality.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.geo.AreaShape
import it.mivenia.android.annotations.minification.KeepGsonModel
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.search.area.domain.model.Circle
import app.search.type.MetroSearch
import app.search.type.ParcelableRef

/** A set of information representing a generic location. */
@KeepGsonModel
class Location : Parcelable {
    var id: String
    var formattedName: String?
    var type: Type?

    var zones: List<String>? = null
        /**
         * Zones change only through the constructor, setZones, clearZones or resetToCity.
         */
        private set

    var metro: List<String>? = null
        private set

    val points: List<LatLng>?
    val circle: Circle?

    @Transient
    var source: ParcelableRef? = null
        private set

    /** The text the metro stations of this location were last searched with; not parcelled. */
    @Transient
    var query: String? = null

    constructor(
        id: String,
        formattedName: String?,
        type: Type?,
        zones: List<String>?,
        metro: List<String>?,
        points: List<LatLng>?,
        circle: Circle?,
        source: ParcelableRef?,
    ) {
        this.id = id
        this.formattedName = formattedName
        this.type = type
        this.zones = zones
        this.metro = metro
        this.points = points
        this.circle = circle
        this.source = source
    }

    internal constructor(builder: LocationBuilder) : this(
        builder.id,
        builder.formattedName,
        builder.type,
        builder.zones,
        builder.metro,
        builder.points,
        builder.circle,
        builder.source,
    )

    /**
     * Shallow copy: zones, metro, points, circle and source are the same references as in the
     * original.
     */
    fun copy(): Location {
        return Location(id, formattedName, type, zones, metro, points, circle, source)
    }

    /**
     * Switches type to ZONES but leaves metro untouched. A previous metro list survives.
     */
    fun setZones(list: ArrayList<String>) {
        type = Type.ZONES
        zones = list
    }

    /**
     * Leaves type unchanged, so a ZONES location can end up with no zones.
     */
    fun clearZones() {
        zones = null
    }

    fun hasZones(): Boolean {
        return AreaShape.isNotEmpty(zones)
    }

    fun hasMetro(): Boolean {
        return AreaShape.isNotEmpty(metro)
    }

    /**
     * Switches type to METRO but leaves zones untouched.
     */
    fun setMetro(list: ArrayList<String>) {
        type = Type.METRO
        metro = list
    }

    fun resetToCity() {
        type = Type.CITY
        zones = null
        metro = null
    }

    /**
     * Makes the type of a city, zones or metro location agree with what it holds: METRO while it
     * has metro lines, else ZONES while it has zones, else CITY. Other types are left as they are.
     */
    fun normalize() {
        if (type != Type.CITY && type != Type.ZONES && type != Type.METRO) return
        type = when {
            hasMetro() -> Type.METRO
            hasZones() -> Type.ZONES
            else -> Type.CITY
        }
    }

    /**
     * True when the location names no place: no id, no drawn points and no circle.
     */
    fun isEmpty(): Boolean = id.isBlank() && points.isNullOrEmpty() && circle == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Types must match first. If both sides have zones, only zones are compared; else if both
        // have metro, only metro; otherwise only id. For example, two ZONES locations with the
        // same zone list but different ids are equal.
        if (other is Location) return if (type != other.type) false else if (zones != null && other.zones != null) zones == other.zones else if (metro != null && other.metro != null) metro == other.metro else id == other.id
        return false
    }

    override fun hashCode(): Int {
        // Only the type is compared in every case of equals, so only it goes into the hash.
        return type?.hashCode() ?: 0
    }

    /** The name shown for the location: its formatted name, null when it has none. */
    fun label(): String? = formattedName

    /** Shows the location under [label]; same as setting [formattedName]. */
    fun setLabel(label: String?) {
        formattedName = label
    }

    /**
     * The names the locality map is drawn from: the zones of a ZONES location, the metro lines or
     * stations of a METRO one; null for any other type.
     */
    val labels: List<String>?
        get() = when (type) {
            Type.ZONES -> zones
            Type.METRO -> metro
            else -> null
        }

    /**
     * The location as it goes into a Bundle or Intent: the location itself, since readers take the
     * "location_args" extra back as a [Location].
     */
    fun toParcelable(): Parcelable = this

    val isPointOrArea: Boolean
        get() = Type.POINT == type || Type.AREA == type

    override fun describeContents() = 0

    /**
     * Layout: id, name, type flag (+ name), zones, metro, points flag (+ count + each point),
     * circle flag (+ circle), source. LocationCreator reads this order and must change with it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(formattedName)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name, so renaming a Type constant breaks reading older
            // parcels.
            dest.writeString(type!!.name)
        }
        dest.writeStringList(zones)
        dest.writeStringList(metro)
        if (points == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(points.size)
            for (latLng in points) {
                dest.writeParcelable(latLng, flags)
            }
        }
        if (circle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            circle.writeToParcel(dest, flags)
        }
        dest.writeParcelable(source, flags)
    }

    fun resetSource() {
        source = MetroSearch
    }

    /** The reference a search made on this location keeps: where the location came from. */
    fun toLocationRef(): ParcelableRef? = source

    /**
     * Types of a [Location].
     */
    @KeepGsonModel
    enum class Type {
        CITY, PROVINCE, ZONES, POINT, AREA, METRO, NO_TYPE, REGION;

        companion object {
            /** A circle drawn around a point is stored as a [POINT] location. */
            @JvmField
            val CIRCLE: Type = POINT

            /** A polygon drawn on the map is stored as an [AREA] location. */
            @JvmField
            val POLYGON: Type = AREA
        }
    }

    companion object {
        const val ID = "id"
        const val TYPE = "type"
        const val LIST = "list"

        @JvmField
        val CREATOR: Parcelable.Creator<Location> = LocationCreator()
    }
}
