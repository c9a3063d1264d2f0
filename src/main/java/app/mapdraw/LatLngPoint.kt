package app.mapdraw

import kotlinx.serialization.json.Json

/**
 * A point sent to the travel time service, longitude first.
 */
data class LatLngPoint(
    val longitude: Double,
    val latitude: Double,
) {

    /**
     * Built by [LngLatDataSerializer]; [seen] tells which fields the input held (0x1 longitude,
     * 0x2 latitude), a missing one being already 0.0.
     */
    constructor(longitude: Double, latitude: Double, @Suppress("UNUSED_PARAMETER") seen: Int) :
        this(longitude, latitude)

    /** The point in its wire format, as the query parameter of the service. */
    override fun toString(): String = Json.encodeToString(LngLatDataSerializer, this)
}
