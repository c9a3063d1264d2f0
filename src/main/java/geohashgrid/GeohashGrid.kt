package geohashgrid

import geohash.GeoBoundingBox
import geohash.GeoHash

/**
 * The geohash cells of one precision that cover an area, from the cell of its south-west corner
 * ([startHash]) to the cell of its north-east corner ([endHash]).
 */
class GeohashGrid(val startHash: GeoHash, val endHash: GeoHash) {

    /** The area the corner cells span. */
    val boundingBox: GeoBoundingBox = GeoBoundingBox(
        startHash.boundingBox.minLat,
        endHash.boundingBox.maxLat,
        startHash.boundingBox.minLng,
        endHash.boundingBox.maxLng,
    )

    companion object {

        /**
         * The cells of [characters] geohash characters that cover [area].
         */
        @JvmStatic
        fun withPrecision(area: GeoBoundingBox, characters: Int): GeohashGrid = GeohashGrid(
            GeoHash.withCharacterPrecision(area.minLat, area.minLng, characters),
            GeoHash.withCharacterPrecision(area.maxLat, area.maxLng, characters),
        )
    }
}
