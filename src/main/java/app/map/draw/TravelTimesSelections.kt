package app.map.draw

import it.mivenia.android.mobileservices.maps.model.LatLng
import travel.mode.CircleMode

/*
 * The selections the draw-around-a-point screen writes into the view model's saved state, under
 * the keys the view model's flows read.
 */

/**
 * The distance bar moved to [value]: a radius in metres while no travel mode or the circle mode is
 * chosen, else a travel time in minutes (as [TravelTimesViewModel.radiusState] shows it). A new
 * value redraws the shape for it; the same value again (as the end of a drag reports it) does
 * nothing.
 */
fun TravelTimesViewModel.setSelectedMinutes(value: Int) {
    val mode = selectedMode.value
    val key = if (mode == null || mode is CircleMode) "key_meters" else "key_minutes"
    if (savedStateHandle.get<Int>(key) == value) return
    savedStateHandle[key] = value
    fetchRenlefen()
}

/** Removes the drawn shape, circle or polygon, from the map. */
fun TravelTimesViewModel.clearLastSelection() {
    savedStateHandle["key_circle"] = null
    savedStateHandle["key_polygon"] = null
}

/** No travel mode is chosen any more. */
fun TravelTimesViewModel.clearTabSelection() {
    savedStateHandle["key_travel_times"] = null
}

/** The shape is drawn around [position] from now on. */
fun TravelTimesViewModel.setInitialPosition(position: LatLng) {
    savedStateHandle["key_center"] = position
}

/** The user confirmed the area: the screen confirms it as its Confirm does ([doneEvents]). */
fun TravelTimesViewModel.done() {
    doneEvents.tryEmit(Unit)
}

/**
 * A center was chosen: the missing-location alert is no longer due and an error of the previous
 * center is stale, so both are cleared.
 */
fun TravelTimesViewModel.notifyCenterSelected() {
    alertStateFlow.value = HideAlert
    errorEvents.value = ClearError
}

/** The one-off events of the screen, as the polygon request reports its failures into them. */
val TravelTimesViewModel.travelTimesTabsFlow: kotlinx.coroutines.flow.MutableStateFlow<ViewEvent>
    get() = errorEvents
