package agency.map

import app.model.AgencyDetailUiModel
import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationAction
import app.analytics2.AnalyticsManager
import app.main.RouteViewModel
import app.search.SearchCriteria
import app.shared.NotificationPermissionRequest
import contacts.number
import flows.SharingPolicy
import flows.StateFlows
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.launch
import maps.MapCameraFactory

/**
 * Map view model for one search input. Each exposed state flow is started in viewModelScope and
 * uses the same sharing policy.
 */
class ListingViewModel(val input: SearchCriteria) : RouteViewModel() {

    companion object {
        @JvmStatic
        fun toListing(agency: AgencyDetailUiModel): AdvertiserInfo {
            return AdvertiserInfo(
                agency.id(),
                agency.name,
                phones = agency.phones()?.map { it.number() } ?: emptyList(),
                type = AdvertiserType.AGENCY,
            )
        }

        /** The advertiser of [agency], the same as [toListing], under the name the map screen uses. */
        @JvmStatic
        fun advertiserOf(agency: AgencyDetailUiModel): AdvertiserInfo = toListing(agency)
    }

    val contactType = MapCameraFactory.instance

    val advertiserTracker = AnalyticsManager.instance2

    /** Set once the map is ready and its settings are applied: the loading flag, which turns the loading state to the agency marker. */
    val visibilityFlag get() = loadingFlag

    // The agency's coordinates take precedence over the ones of the search input.
    val location: LatLng? = input.run {
        // If an agency is present, its coordinates are used even when they are null. The input's
        // latitude and longitude are then never used as a fallback.
        val address: AgencyDetailUiModel? = agency
        val lat: Double? = if (address != null) address.coordinates()?.latitude else latitude
        val lng: Double? = if (address != null) address.coordinates()?.longitude else longitude
        // Both values are needed: a half-known position gives a null location rather than a point
        // with a missing axis.
        if (lat == null || lng == null) {
            return@run null
        }
        LatLng(lat, lng)
    }

    val loadingFlag = StateFlows.mutableState(false)

    val loadingState = StateFlows.stateIn(
        StateFlows.mapLatest(
            loadingFlag,
            Action(
                this, null
            )
        ),
        viewModelScope,
        SharingPolicy.create(2),
        CountSearchContinuation
    )

    val suggestionsState = StateFlows.stateIn(
        NotificationPermissionRequest(
            EntryViewModel(
                this, null
            )
        ),
        viewModelScope,
        SharingPolicy.create(2),
        AdInfoSerializer
    )

    val detailState = StateFlows.stateIn(
        NotificationPermissionRequest(
            ContactAgencyViewModelFactory(
                this, null
            )
        ),
        viewModelScope,
        SharingPolicy.create(2),
        LocalitySearchViewModel
    )

    val selectedFlag = StateFlows.mutableState(null)

    /**
     * What the screens opened from the map handed back, such as a contact sent or a visit booked;
     * null until one does.
     */
    @JvmField
    val events: flow.EventFlow = flow.StateFlows.create(null)

    val selectionState = StateFlows.stateIn(
        StateFlows.mapLatest(
            selectedFlag,
            LocalityHeaderState(
                this, null
            )
        ),
        viewModelScope,
        SharingPolicy.create(2),
        GetBannersContinuation
    )

    /**
     * Tracks the agency (the broker) the map shows, as seen from the agency detail; nothing is
     * tracked when the input has no agency. The map screen calls it once its view is created.
     */
    suspend fun onAgencyMapBrokerEvents() {
        val agency = input.agency ?: return
        advertiserTracker.trackAdvertiserEvent(
            AdvertiserInfo(id = agency.id(), type = AdvertiserType.AGENCY, viewFlow = app.analytics2.EntryPoint.AgencyDetail),
        )
    }

    /** Sends [event] as a route from a coroutine of the view model. */
    fun launchNavOf(event: NavigationAction) {
        viewModelScope.launch {
            sendRoute(event)
        }
    }
}
