package map.bundle

import android.os.RemoteException
import app.events.ZoneEvent
import app.galsatro.AppMapAdapter
import app.zone.model.SelectedMicroZone
import app.zone.model.SelectedZone
import bridge.ServiceBridge
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import zone2.LoadZonePolygonsLambda
import zone2.ZoneLayer
import zone2.ZoneViewModel

/*
 * The calls the zone map makes on its view model, its zones and its map, under the names the
 * map's callbacks use.
 */

/** Marks the map as ready, which makes the zone selection (the bottom sheet) ready too. */
internal fun ZoneViewModel.updateGeneralState(isMapReady: Boolean) =
    updateGeneralState(isSelectionReady = isMapReady)

/**
 * Shows [selectedLayer] on the map, the micro zones' layer when [isMicroZoneMode]; a null
 * [currentCameraZoomLevel] keeps the stored zoom level.
 */
internal fun ZoneViewModel.updateSearchState(
    isMicroZoneMode: Boolean,
    selectedLayer: ZoneLayer,
    currentCameraZoomLevel: Float? = null,
) = updateSearchState(
    drawType = if (isMicroZoneMode) ZoneLayer.MICRO_POLYGONS else selectedLayer,
    currentCameraZoomLevel = currentCameraZoomLevel,
)

/** Fetches the zones of the current location and publishes them on the polygon layer. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ZoneViewModel.loadZonePolygons() {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        LoadZonePolygonsLambda(this, null).invoke(null, continuation)
    }
}

/** The events the zone map sends to the rest of the zone screen. */
internal val ZoneViewModel.events: ZoneMapEvents
    get() = ZoneMapEvents(this)

/** Turns a [ZoneEvent] of the map into the zone screen's state. */
internal class ZoneMapEvents(private val viewModel: ZoneViewModel) {

    /** A map tap ([ZoneEvent.HideResults]) marks the map as touched, keeping the rest of the state. */
    fun post(event: ZoneEvent) {
        when (event) {
            ZoneEvent.HideResults -> viewModel.updateGeneralState(
                isLoading = viewModel.isLoading.value,
                error = viewModel.error.value,
                isMapTouched = true,
                isSelectionReady = viewModel.bottomSheetUiState.value.isToCollapse,
            )
        }
    }
}

/** The zone's id, the one the view model selects and deselects it by. */
internal val SelectedZone.kind: Int
    get() = id

/** The micro zone's id, the one the view model selects it by. */
internal val SelectedMicroZone.kind: Int
    get() = id

/** Same as [kind]: the micro zone's id. */
internal val SelectedMicroZone.payload: Int
    get() = id

/** The type of the map's tiles (1 is the normal map); setting it changes the map at once. */
internal var AppMapAdapter.mapType: Int
    get() = try {
        (primary as ServiceBridge).map.mapType
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
    set(value) = setMapType(value)
