package geohashiter

import geohash.GeoHash
import geohashgrid.GeohashGrid

/**
 * Walks the cells of [grid] in geohash order, starting at [current]; cells between the corner
 * cells whose middle lies outside the grid's area are skipped. Both must be set before use.
 */
class GeohashCellIterator : Iterator<GeoHash> {

    lateinit var grid: GeohashGrid

    lateinit var current: GeoHash

    /**
     * Set once the grid's end cell is handed out, since the cell after the last cell of a
     * precision is the first one again.
     */
    private var ended = false

    override fun hasNext(): Boolean = !ended && current <= grid.endHash

    override fun next(): GeoHash {
        if (!hasNext()) throw NoSuchElementException()
        val cell = current
        ended = cell == grid.endHash
        current = cell.next()
        while (hasNext() && !grid.boundingBox.contains(current.point)) {
            current = current.next()
        }
        return cell
    }
}
