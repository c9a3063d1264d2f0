/*
 * Thins a polygon's point list down to at most maxPoints, in up to two passes. The list is first
 * closed by appending its first point, and returned as is if it then fits. Otherwise a distance
 * pass drops points too close to the last kept one, and if that is not enough, an even-spacing
 * pass removes interior points at a fixed fractional step.
 */
package app.polygon

import app.handlers.EmptyResult
import app.logging2.Logger3
import app.maps.MapsUtil
import com.google.android.gms.internal.measurement.toLatLng
import it.mivenia.android.mobileservices.maps.model.LatLng

class NormalizePointsUseCase(
        private val points: ArrayList<LatLng>?,
        private val maxPoints: Int,
        private val useCase: EmptyResult,
        private val toleranceMeters: Int) {

    fun normalize(): List<LatLng> {
        // Both checks throw before any list is built.
        if (points.isNullOrEmpty()) {
            throw IllegalArgumentException("Invalid polygon points")
        }
        if (maxPoints <= 2) {
            throw IllegalArgumentException("Cannot draw less than 3 points")
        }

        // Typed as List so it can be replaced by the closed copy below without touching the
        // caller's list.
        var input: List<LatLng> = points

        // if first and last points are different, we make them equal
        val firstPoint = input.first()
        val lastPoint = input.last()
        if (firstPoint != lastPoint) {
            input = input.plus(listOf(firstPoint))
        }

        // we check if we don't need to normalize points
        if (input.size <= maxPoints) {
            Logger3.warn(TAG, "Skipping normalization as points count is lower than threshold")
            return input
        }

        Logger3.debug(TAG, "First normalization taking place...")
        val firstPass = ArrayList<LatLng>()
        // Each point is kept only if it lies more than toleranceMeters from the last point kept,
        // so the first point always survives; the closing point is then restored if it was dropped.
        for (latLng in input) {
            if (firstPass.isEmpty()) {
                firstPass.add(latLng)
            }
            else {
                val prev3 = firstPass.last()
                val prev3Loc = prev3.toLatLng()
                val currLoc = latLng.toLatLng()
                val dist = MapsUtil.distance(prev3Loc, currLoc)
                if (dist > toleranceMeters) {
                    firstPass.add(latLng)
                }
            }
        }

        if (firstPass.last() != input.last()) {
            firstPass.add(input.last())
        }

        Logger3.debug(TAG, "Removed %d points. Total points now: %d", input.size - firstPass.size, firstPass.size)

        if (firstPass.size <= maxPoints) {
            return firstPass
        }

        Logger3.debug(TAG, "Second normalization taking place..")
        val secondPass = ArrayList<LatLng>()
        val normalizedSize = firstPass.size
        // The step is chosen so that about normalizedSize - (maxPoints - 2) points get collected.
        // With 10 points and maxPoints 5, the step is 10 / 7 ≈ 1.43, which collects indices 2, 3,
        // 5, 6 and 8 and leaves 0, 1, 4, 7 and 9.
        val skipPoints = normalizedSize.toFloat() / (normalizedSize - (maxPoints - 2))
        Logger3.warn(TAG, "skipPoints: %f", skipPoints)

        var idx = skipPoints
        var i = 1
        // Starts at 1 and stops before the last index, so the first and closing points are never
        // collected.
        while (i < normalizedSize - 1) {
            if (i >= idx) {
                idx += skipPoints
                secondPass.add(firstPass[i])
            }
            i++
        }

        Logger3.debug(TAG, "Second normalization collected %d points to remove", secondPass.size)

        // Each collected point is removed at the first index whose element equals it.
        for (point in secondPass) {
            val index = firstPass.indexOf(point)
            firstPass.removeAt(index)
        }

        // Measured against input, so the count covers both passes.
        Logger3.debug(TAG, "Removed %d points. Total points now: %d", input.size - firstPass.size, firstPass.size)

        return firstPass
    }

    companion object {
        private const val TAG = "GetNormalizedPointsUseCase"
    }
}
