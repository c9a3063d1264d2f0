package app.handlers

import app.polygon.NormalizePointsUseCase
import app.usecase.Result2
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Geometry work on drawn areas, done off the main thread.
 */
class EmptyResult {

    /**
     * [points] thinned out to at most [maxPoints], dropping points closer than [toleranceMeters]
     * to the previous one kept, as [NormalizePointsUseCase] does; a failure is returned, not
     * thrown.
     */
    suspend fun reducePoints(points: List<LatLng>, maxPoints: Int, toleranceMeters: Int): Result2<List<LatLng>> =
        Result2.catching {
            withContext(Dispatchers.Default) {
                NormalizePointsUseCase(ArrayList(points), maxPoints, this@EmptyResult, toleranceMeters).normalize()
            }
        }

    companion object {
        /** The result of a filter handler that has nothing to apply: no parameters. */
        @JvmStatic
        fun empty(): Map<String, Any?> = emptyMap()
    }
}
