/*
 * Holds the draw screen's selection of travel mode, radius in meters or minutes, and centre in a
 * SavedStateHandle, and derives from it the flows the fragment renders: the drawn shape, the
 * radius bar, the tab list and whether confirming is allowed. fetchRenlefen turns the current
 * selection into a shape, building circles locally and launching one cancellable network request
 * for car, foot or bike polygons. Errors and the loader, alert and navigation states live in
 * mutable state flows that other code writes to. setTravelMode should precede a fetch, since it
 * clears the saved shapes and stores the mode the fetch reads.
 */
package app.map.draw

import address.repository.AddressRepositoryImpl
import ads.list.DetachableView
import ads.visibility.AdVisibilityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.R
import app.analytics2.AnalyticsManager
import app.area.AreaShape
import app.handlers.EmptyResult
import app.helpers.AesCrypto
import app.main.RouteViewModel
import app.mapdraw.RenlefenRequest
import app.mapdraw2.ShapeColorRes
import app.navigation.NetworkConnectionUiErrorMessage
import app.rows.TabItemRow
import app.tracking.Mode
import app.tracking.ModeChanged
import app.util.ContextUtils
import bm.r0_2
import renlefen.data.GetRenlefenUseCase
import it.mivenia.android.geo.locality.domain.model.Location
import travel.mode.BikeMode
import travel.mode.CarMode
import travel.mode.CircleMode
import travel.mode.FootMode
import it.mivenia.android.mapdraw.presentation.aroundposition.model.TravelTimesMode
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import map.shape.CircleShape
import map.shape.PolygonShape
import mapmodel.LatLngZoom
import maps.MapCameraFactory
import session.NetworkChecker

class TravelTimesViewModel internal constructor(
    val savedStateHandle: SavedStateHandle,
    val settings: ShapeColorRes,
    val renlefenRepository: GetRenlefenUseCase,
    internal val addressRepository: AddressRepositoryImpl,
    internal val aesCrypto: AesCrypto,
    val emptyResult: EmptyResult,
    val networkChecker: NetworkChecker,
    adVisibilityPolicy: AdVisibilityPolicy,
    latLngZoom: LatLngZoom?,
    location: Location?,
) : RouteViewModel() {

    val initialState = MapCameraFactory.zoomFactory

    val analyticsManager: AnalyticsManager = AnalyticsManager.instance

    /**
     * True when the location carries a circle or a camera position was passed in.
     */
    val hasInitialLocation: Boolean = location?.circle != null || latLngZoom != null

    /**
     * Relies on AreaShape.isValid for the area; a given latLngZoom makes it true regardless.
     */
    val hasLocationCircle: Boolean = AreaShape.isValid(location?.area) || latLngZoom != null

    /**
     * Tabs exist only when the ad visibility policy is enabled; otherwise the tab bar gets an
     * empty list.
     */
    val travelModes: List<TabItemRow> = if (adVisibilityPolicy.isEnabled) {
        listOf(
            TabItemRow(0, R.drawable.ic_point_green, CircleMode),
            TabItemRow(1, R.drawable.ic_car_green, CarMode),
            TabItemRow(2, R.drawable.ic_walking, FootMode),
            TabItemRow(3, R.drawable.ic_bike, BikeMode)
        )
    } else {
        emptyList()
    }

    val navigationStateFlow = MutableStateFlow<NavigationState>(NoNavigationState)
    val navigationState: StateFlow<NavigationState> = navigationStateFlow.asStateFlow()

    /** The loader state around a polygon request; the same flow as [navigationStateFlow]. */
    val travelModesFlow: MutableStateFlow<NavigationState>
        get() = navigationStateFlow

    /** Done was tapped: the screen confirms the area drawn, as its Confirm does. */
    val doneEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val alertStateFlow = MutableStateFlow<AlertState>(HideAlert)
    val alertState: StateFlow<AlertState> = alertStateFlow.asStateFlow()

    /**
     * getStateFlow uses the second argument only when the key is not yet saved, so a restored
     * selection wins; a location with a circle starts in CircleMode, otherwise no mode is
     * selected.
     */
    val selectedMode: StateFlow<TravelTimesMode?> = savedStateHandle.getStateFlow(
        "key_travel_times",
        if (location?.circle == null) null else CircleMode
    )

    /**
     * Defaults to the location circle's radius truncated to whole meters, else 1000.
     */
    val selectedMeters: StateFlow<Int> = savedStateHandle.getStateFlow(
        "key_meters",
        location?.circle?.radius?.toInt() ?: 1000
    )
    val selectedMinutes: StateFlow<Int> = savedStateHandle.getStateFlow("key_minutes", 10)
    val selectedCenter: StateFlow<LatLng?> = savedStateHandle.getStateFlow(
        "key_center",
        location?.circle?.let { circle -> LatLng(circle.latitude, circle.longitude) }
    )

    /** The polygon request running, cancelled when a newer selection asks for its own. */
    private var polygonFetch: Job? = null

    /**
     * A StateFlow, so an equal value set twice emits once; consumers reset it to ClearError after
     * handling.
     */
    val errorEvents = MutableStateFlow<ViewEvent>(ClearError)
    val errorEventsState: StateFlow<ViewEvent> = errorEvents.asStateFlow()

    /**
     * Combines the saved polygon and circle, where the circle defaults to one built from the
     * location with the settings' colours; the combined value starts as NoShape until the first
     * emission.
     */
    val drawingState: StateFlow<DrawnShape> = combine(
        savedStateHandle.getStateFlow<PolygonShape?>("key_polygon", null),
        savedStateHandle.getStateFlow(
            "key_circle",
            location?.circle?.let { circle ->
                CircleShape(
                    LatLng(circle.latitude, circle.longitude),
                    circle.radius,
                    settings.strokeColor,
                    settings.fillColor,
                    1000.0f, 6.0f
                )
            }
        ),
        DetachableView(this)
    ).stateIn(viewModelScope, r0_2.a(2), NoShape)

    /**
     * Distance is used when no mode or CircleMode is selected; for example CarMode with 15 minutes
     * gives RadiusInMinutes(15), while CircleMode with 1000 meters gives RadiusInDistance(1000).
     */
    val radiusState: StateFlow<RadiusState> =
        combine(selectedMeters, selectedMinutes, selectedMode) { meters, minutes, mode ->
            if (mode == null || mode is CircleMode) RadiusInDistance(meters) else RadiusInMinutes(minutes)
        }.stateIn(viewModelScope, r0_2.a(2), RadiusInMinutes(10))

    /**
     * The mode only triggers a recomputation; the tab list is always travelModes.
     */
    val travelTimesTabs: StateFlow<TravelTimesTabsGroupUiState> = selectedMode
        .mapLatest { TravelTimesTabsGroupUiState(travelModes) }
        .stateIn(
            viewModelScope,
            r0_2.a(2),
            TravelTimesTabsGroupUiState(emptyList()),
        )

    /**
     * Confirming is possible once a centre is selected.
     */
    val confirmState: StateFlow<ConfirmState> = selectedCenter
        .mapLatest { center -> if (center != null) ConfirmEnabled else NoTravelTimes }
        .stateIn(viewModelScope, r0_2.a(2), NoTravelTimes)

    fun fetchRenlefen() {
        // Without a mode or a centre there is nothing to fetch, and the call returns.
        val mode = selectedMode.value ?: return
        val center = selectedCenter.value ?: return
        // Circles are drawn locally, the other modes need an renlefen from the network
        when (selectedMode.value) {
            is CircleMode, null -> {
                val meters = selectedMeters.value
                val circle = CircleShape(
                    center,
                    meters.toDouble(),
                    settings.strokeColor,
                    settings.fillColor,
                    1000.0f, 6.0f
                )
                // Saving the circle is what redraws it, as key_circle feeds drawingState.
                savedStateHandle["key_circle"] = circle
                return
            }

            else -> {
                val minutes = selectedMinutes.value
                // Offline, no request is attempted; a NetworkConnectionUiErrorMessage error is
                // posted instead, the kind StateObserver gives a retry action.
                val offline = !ContextUtils.isConnected(networkChecker.context)
                if (offline) {
                    errorEvents.value = Error(NetworkConnectionUiErrorMessage)
                    return
                } else {
                    val transportMode = when (mode) {
                        is CarMode -> RenlefenRequest.CAR
                        is FootMode -> RenlefenRequest.FOOT
                        is BikeMode -> RenlefenRequest.BIKE
                        else -> null
                    }

                    if (transportMode != null) {
                        // Only the latest request is kept: the previous job is cancelled before
                        // the new one is launched and stored.
                        polygonFetch?.cancel()
                        polygonFetch = viewModelScope.launch(block = PolygonFetchCoroutine(this, center, minutes, transportMode))
                    }
                }
            }
        }
    }

    fun setTravelMode(travelMode: TravelTimesMode) {
        savedStateHandle["key_travel_times"] = travelMode
        // Both shapes are cleared so nothing drawn for the old mode carries over to the new one.
        savedStateHandle.set<CircleShape>("key_circle", null)
        savedStateHandle.set<PolygonShape>("key_polygon", null)
        // Maps each of the four modes to its analytics counterpart for the ModeChanged event.
        val st: Mode = when (travelMode) {
            CarMode -> Mode.CAR
            BikeMode -> Mode.BIKE
            FootMode -> Mode.FOOT
            CircleMode -> Mode.CIRCLE
        }

        analyticsManager.trackEvent(ModeChanged(st))
    }
}
