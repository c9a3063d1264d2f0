/*
 * Reacts to the map camera coming to rest by recording the new region, camera, wide-area flag and
 * reload flag in the map UI state, then requesting markers. Area searches take their own branch,
 * which also reselects the area, clears the ads and refetches the total count in the background.
 * Other searches decide whether a reload is needed from how much of the new region the current
 * markers cover. Cancellation of the calling coroutine is logged and swallowed rather than
 * rethrown.
 */
package search.results

import androidx.lifecycle.viewModelScope
import app.locality.SearchLocationUtils
import app.logging.Logger
import app.map.geo.BoundsZoomLambda
import app.map.geo.IsLongDistanceLambda
import app.markers2.MarkersSearchParams
import app.search.type.SearchInAreaSearch
import io.sentry.clientreport.a_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maps.CameraPositionWrapper

internal class CameraIdleLambda(
    private val viewModel: SearchResultsViewModel,
    private val cameraPosition: a_2,
    private val uiState: MapUiState,
    private val cameraUpdate: CameraPositionWrapper,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        val zoom = cameraUpdate.zoom
        val uiStateFlow = viewModel.mapUiState
        try {
            // Bails out before any state change if the scope was already cancelled.
            scope.ensureActive()

            val isWideArea = withContext(Dispatchers.Default) {
                IsLongDistanceLambda(viewModel.sessionStore, cameraPosition).invoke()
            } as Boolean
            // Area searches always mark a reload as needed, whatever the coverage.
            val withinArea = viewModel.getCurrentSearch().locationRef is SearchInAreaSearch
            if (withinArea) {
                uiStateFlow.update {
                    it.copy(
                        visibleRegion = cameraPosition,
                        cameraPosition = cameraUpdate,
                        isWideArea = isWideArea,
                        isReloadNeeded = true,
                    )
                }
                // A wide area only records the state and loads nothing.
                if (isWideArea) {
                    return
                }
                // Avoids a second reload while the carousel is reloading during a camera
                // animation.
                if (viewModel.carouselState.value.isReloading && uiState.isCameraAnimating) {
                    return
                }
                val location = SearchLocationUtils.parseLocation(viewModel.getCurrentSearch(), null)
                // A search with no parsed location passes an empty id.
                val locationId = location?.id ?: ""
                viewModel.onAreaSelected(cameraPosition, locationId)
                viewModel.clearAds()
                // The count runs in the view model's scope, so cancelling the caller's scope does
                // not stop it.
                viewModel.viewModelScope.launch {
                    ResultsCountLambda(viewModel).invoke(this)
                }
                val params = MarkersSearchParams(viewModel.getCurrentSearch(), cameraPosition, zoom.toInt())
                viewModel.loadMarkers(params, true)
                return
            }

            // Coverage is skipped for wide areas, and the resulting null forces a reload. For
            // example, 80 gives no reload, while 60 or null gives one.
            val percentage = if (!isWideArea) {
                withContext(Dispatchers.Default) {
                    BoundsZoomLambda(uiState.markers, cameraPosition, viewModel.sessionStore).invoke()
                } as Float?
            } else {
                null
            }
            // A missing value or one below 75 marks the shown data as outdated
            val isReloadNeeded = percentage == null || percentage < 75f
            // Compares the view model's stored zoom with the camera's zoom before the state is
            // updated, and passes the result to the marker load.
            val zoomChanged = viewModel.getZoomLevel() != cameraUpdate.zoom
            uiStateFlow.update {
                it.copy(
                    visibleRegion = cameraPosition,
                    cameraPosition = cameraUpdate,
                    isWideArea = isWideArea,
                    isReloadNeeded = isReloadNeeded,
                )
            }
            val params = MarkersSearchParams(viewModel.getCurrentSearch(), cameraPosition, zoom.toInt())
            viewModel.loadMarkers(params, zoomChanged)
        } catch (e: CancellationException) {
            Logger.error("SearchResultsViewModel", "onCameraIdleJobCanceled", e)
        }
    }
}
