package zone2

import app.zone.model.SelectedMicroZone
import app.zone.model.SelectedZone
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import zone.ZoneRepository

/*
 * The view model's state under the accessor names its coroutine frames read it with.
 */

internal fun ZoneViewModel.getLocation(): Location = location

internal fun ZoneViewModel.getSuggestion(): LocalitySearchSuggestion? = suggestion

internal fun ZoneViewModel.getSelectedZones(): List<SelectedZone> = selectedZones

internal fun ZoneViewModel.getSelectedSubZones(): List<SelectedMicroZone> = selectedSubZones

/**
 * Shows [layer] on the map; [isVisible] centers the camera on its polygons.
 */
internal fun ZoneViewModel.updateSearchState(isVisible: Boolean, layer: ZoneLayer) =
    updateSearchState(drawType = layer, centerCameraOnPolygons = isVisible)

/**
 * [ZoneRepository.fetchZones] in the JVM calling form a continuation frame uses: [continuation]
 * receives the outcome when fetching suspends, and COROUTINE_SUSPENDED is returned then;
 * otherwise the outcome is returned at once.
 */
internal fun ZoneRepository.fetchZones(query: String, continuation: Continuation<Any?>): Any? =
    (suspend { fetchZones(query) }).startCoroutineUninterceptedOrReturn(continuation)

/** The location being edited, with the zones picked so far. */
internal val ZoneViewModel.currentLocation: Location
    get() = location

/** The zone title shown in the search field. */
internal val ZoneViewModel.queryFlow
    get() = headerZoneTitle

/** The last loading error, null when there is none. */
internal val ZoneViewModel.errorFlow
    get() = error

/** Whether the loading indicator shows. */
internal val ZoneViewModel.visibilityFlow
    get() = isLoading

/** Whether the bottom sheet should collapse. */
internal val ZoneViewModel.sheetStateFlow
    get() = bottomSheetUiState
