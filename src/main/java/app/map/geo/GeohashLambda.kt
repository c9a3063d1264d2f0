/*
 * Lists the base32 geohash cells that cover the region's box, with region.padding as the
 * precision, and can keep only the cells lying wholly inside the box. It builds the box from
 * nearLeft and farRight and makes a GeohashGrid at that precision. A GeohashCellIterator is
 * pointed at the grid and its start hash, then walked until hasNext is false, and each cell passes
 * through the optional containment filter.
 */
package app.map.geo

import ad.parcel.MapViewport
import app.wrapper.TargetWrapper
import geohash.GeoBoundingBox
import geohash.GeoHash
import geohash.GeoHashBounds
import geohashgrid.GeohashGrid
import geohashiter.GeohashCellIterator
import app.logging2.Logger3

internal class GeohashLambda(private val region: MapViewport, private val filterToBounds: Boolean, private val geoHelper: TargetWrapper) {
    operator fun invoke(): List<String> {
        val precision = region.padding
        return try {
            // Precisions below 5 return an empty list before any grid is built.
            if (precision < 5) return emptyList()
            val minLat = region.nearLeft.latitude
            val maxLat = region.farRight.latitude
            val minLng = region.nearLeft.longitude
            val maxLng = region.farRight.longitude
            val boundingBox = GeoBoundingBox(minLat, maxLat, minLng, maxLng)
            val centerHash = GeohashGrid.withPrecision(boundingBox, precision)
            val centerPoint = centerHash.startHash as GeoHash
            val cellIterator = GeohashCellIterator()
            // Sets both the grid and the starting cell before the first hasNext call.
            cellIterator.grid = centerHash
            cellIterator.current = centerPoint
            val result = ArrayList<String>()
            while (cellIterator.hasNext()) {
                val cell = cellIterator.next() as GeoHash
                if (filterToBounds) {
                    // Keep only cells whose opposite corners both lie inside the requested box
                    val cellBox = cell.boundingBox
                    if (!boundingBox.contains(GeoHashBounds(cellBox.maxLat, cellBox.minLng))) continue
                    if (!boundingBox.contains(GeoHashBounds(cellBox.minLat, cellBox.maxLng))) continue
                }
                result.add(cell.toBase32())
            }
            result
        } catch (e: IllegalArgumentException) {
            Logger3.logException("GeographicUtil", e)
            emptyList()
        }
    }
}
