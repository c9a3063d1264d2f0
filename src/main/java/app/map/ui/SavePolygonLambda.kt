/*
 * Reduces a drawn stroke through the view model's geoService with arguments 100 and 150. The
 * result is stored under key_polygon_points only when the call succeeds with more than two points,
 * since fewer than three cannot enclose an area.
 */
package app.map.ui

import app.tasks.TaskScope
import app.usecase.Success
import it.mivenia.android.mobileservices.maps.model.LatLng

class SavePolygonLambda(val viewModel: DrawOnMapViewModel, val points: List<LatLng>) :
    suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val result = viewModel.geoService.reducePoints(points, 100, 150)
        when (result) {
            is Success -> (result.value as List<*>).let { list ->
                if (list.size > 2) {
                    viewModel.savedState.d(list, "key_polygon_points")
                }
            }
            else -> {}
        }
    }
}
