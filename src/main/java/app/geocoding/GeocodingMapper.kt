package app.geocoding

import app.delegate.BatchSizer
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.area.domain.model.Circle

/**
 * Turns a position of the device into a search location: a point search of [radiusMeters] around
 * it. [dispatchers] tells where its work runs (the standard background dispatcher, built with 20).
 */
class GeocodingMapper(@JvmField val dispatchers: BatchSizer) {

    /** A point location around [position], shown under [label]. */
    fun toLocation(position: android.location.Location, label: String?, radiusMeters: Double = DEFAULT_RADIUS_METERS): Location =
        Location(
            CURRENT_POSITION_ID,
            label,
            Location.Type.POINT,
            null,
            null,
            null,
            Circle(position.latitude, position.longitude, radiusMeters),
            null,
        )

    companion object {
        const val CURRENT_POSITION_ID = "current_position"

        /** The radius of a search around the user's position. */
        const val DEFAULT_RADIUS_METERS = 1000.0
    }
}
