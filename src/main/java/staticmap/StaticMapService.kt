package staticmap

import kotlin.math.max
import kotlin.math.roundToInt
import result.Outcome

/**
 * The service behind the static map images of a location: [localityMapPath] fetches the path
 * segment under which the locality maps (cities, zones, metro lines) are published, and
 * [sizeFor] fits an image to the limits of the static maps servers.
 */
interface StaticMapService {

    /** A success holding the path segment (a String) of the locality maps, or the failure. */
    suspend fun localityMapPath(): Outcome

    /** The size of a static map image in points and the scale it is rendered at. */
    data class Size(val width: Int, val height: Int, val scale: Int)

    companion object {
        /** The largest side, in points, the static maps servers render. */
        const val MAX_SIDE = 640

        /**
         * The image size for a view of [requestedWidth] x [requestedHeight] pixels at
         * [pixelDensity]: rendered at scale 2 on dense screens (else 1), in points, each
         * [zoomDelta] step halving the side (one zoom level out shows the same area), then shrunk
         * keeping its proportions so that no side passes [MAX_SIDE]; never below 1 x 1.
         */
        @JvmStatic
        fun sizeFor(pixelDensity: Float, requestedWidth: Int, requestedHeight: Int, zoomDelta: Int): Size {
            val scale = if (pixelDensity >= 2f) 2 else 1
            val divisor = scale.toDouble() * (1 shl zoomDelta.coerceIn(0, 8))
            var width = requestedWidth / divisor
            var height = requestedHeight / divisor
            val longest = max(width, height)
            if (longest > MAX_SIDE) {
                width = width * MAX_SIDE / longest
                height = height * MAX_SIDE / longest
            }
            return Size(width.roundToInt().coerceAtLeast(1), height.roundToInt().coerceAtLeast(1), scale)
        }
    }
}
