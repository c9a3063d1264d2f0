/*
 * Reconciles the markers drawn on the fragment's map with a list of UI models, using the
 * fragment's markers map keyed by geoHash. A model without a marker gets one created through
 * mapController and bound to it. For a model that already has a marker, the marker is removed and
 * the view model notified when the model is not visible. When the model differs from the one
 * bound, the icon and z-index are redrawn instead. Cancellation ends the pass with a warning
 * rather than propagating to the caller.
 */
package app.mapsearch

import ad.parcel.MarkerUiModel
import app.logging2.Logger3
import app.map.model2.MapMarkerData
import it.mivenia.android.mobileservices.maps.model.LatLng
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun CoroutineScope.syncMarkers(
    mapFragment: MapSearchFragment,
    markerItems: List<MarkerUiModel>
) {
    mapFragment.run {
        try {
            // Cancellation is checked only once, before the loop; the loop itself runs to the end
            // without further checks.
            this@syncMarkers.ensureActive()
            // One MapMarkerData is reused for every new marker; each iteration overwrites icon,
            // zIndex and position before addMarker is called.
            val sourceMarkers = MapMarkerData()
            for (uiModel in markerItems) {
                val psnMarker = markers[uiModel.geoHash]
                if (psnMarker == null) {
                    sourceMarkers.icon = createMarkerIcon(uiModel, bitmapDescriptorFactory)
                    sourceMarkers.zIndex = uiModel.zIndex
                    sourceMarkers.position = LatLng(uiModel.latitude, uiModel.longitude)

                    // Skip the item while no map controller is available
                    val marker = mapController?.addMarker(sourceMarkers) ?: continue

                    marker.bind(uiModel = uiModel)
                    markers[uiModel.geoHash] = marker
                    Logger3.debug(
                        "MapSearchFragment",
                        "Added marker ${uiModel.geoHash} ${uiModel.count} ${uiModel.price}"
                    )
                } else {
                    // isVisible is only consulted for models that already have a marker. An
                    // existing marker whose model is visible and equal to the bound one is left
                    // untouched.
                    when {
                        !uiModel.isVisible -> {
                            psnMarker.remove()
                            markers.remove(uiModel.geoHash)
                            Logger3.debug(
                                "MapSearchFragment",
                                "Remove marker ${uiModel.geoHash} ${uiModel.count} ${uiModel.price}"
                            )

                            viewModel.onMarkerRemoved(uiModel)
                        }
                        // Compares by equality with the last bound model, so an equal model
                        // triggers no icon rebuild.
                        uiModel != psnMarker.uiModel -> {
                            psnMarker.icon = createMarkerIcon(uiModel, bitmapDescriptorFactory)
                            psnMarker.zIndex = uiModel.zIndex
                            psnMarker.bind(uiModel = uiModel)
                            markers[uiModel.geoHash] = psnMarker
                            Logger3.debug("MapSearchFragment", "Updated marker ${uiModel.geoHash} ${uiModel.price}")
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Because the exception is caught here, a cancelled sync returns normally to its
            // caller.
            Logger3.warn("MapSearchFragment", "Drawing markers job canceled: ${e.message}")
        }
    }
}
