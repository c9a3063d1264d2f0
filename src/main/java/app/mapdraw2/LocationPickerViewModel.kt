/*
 * Backs a map location picker whose state lives in a SavedStateHandle. The typed query and the
 * selected SearchLocation are stored under keys. Two flows are read from them: the toolbar text
 * and focus, and a debounced stream of address suggestions. Picking an address writes both keys at
 * once. New addresses are saved on the device in the background. The camera target and the user's
 * position are kept under their own keys, and showUserLocationMarker reads the user's position
 * back.
 */
package app.mapdraw2

import address.repository.AddressRepositoryImpl
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.locality.location.NewSearchLocation
import app.locality.location.SearchLocation
import app.locality.location.UserLocation
import app.main.RouteViewModel
import bm.r0_2
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geocoder.address.model.Address
import it.mivenia.android.R
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LocationPickerViewModel internal constructor(
    val savedStateHandle: SavedStateHandle,
    internal val addressRepository: AddressRepositoryImpl,
    val userLocationText: StringRes,
    val locationType: Location.Type,
) : RouteViewModel() {

    private val geocoder = AnalyticsManager

    /** Finds the addresses the picker offers, typed or saved on the device. */
    internal val getAddressesUseCase = GetAddressesUseCase(addressRepository)

    /**
     * Null until an address is picked, and restored from saved state after the process is
     * recreated.
     */
    val selectedAddress: StateFlow<SearchLocation?> =
        savedStateHandle.getStateFlow<SearchLocation?>(KEY_SELECTED_ADDRESS, null)

    private val addressQuery: StateFlow<String?> =
        savedStateHandle.getStateFlow<String?>(KEY_ADDRESS_QUERY, null)

    /**
     * Any non-null query counts as focus, the empty string included, so clearing the key to null
     * is what drops focus.
     */
    val toolbarState: StateFlow<ToolbarUiState> = addressQuery
        .mapLatest { query ->
            ToolbarUiState(
                address = query,
                hasFocus = query != null,
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = r0_2.a(2),
            initialValue = ToolbarUiState(
                address = null,
                hasFocus = false,
            ),
        )

    /**
     * After 300 ms of no typing, null becomes "", so null followed by "" triggers no second
     * search. mapLatest cancels a running search when a newer query arrives. A null result becomes
     * an empty list. NoAddressList holds only until the first search finishes.
     */
    val locationSuggestions: StateFlow<ToolbarState> = addressQuery
        .debounce(300L)
        .map { it.orEmpty() }
        .distinctUntilChanged()
        .mapLatest { query -> SearchAddressesJob(this).invoke(query) }
        .mapLatest { addresses -> WithAddressList(addresses.orEmpty()) }
        .stateIn(
            scope = viewModelScope,
            started = r0_2.a(2),
            initialValue = NoAddressList,
        )

    /**
     * Setting null makes the toolbar lose focus, and the suggestion search then runs with "".
     */
    fun clearAddressQuery() {
        savedStateHandle.set<String>(KEY_ADDRESS_QUERY, null)
    }

    /**
     * Only a NewSearchLocation is saved, as an Address built from its name and position. Other
     * kinds are ignored. The save runs in viewModelScope.
     */
    fun saveAddress(addressUiModel: SearchLocation) {
        when (addressUiModel) {
            is NewSearchLocation -> {
                val position = addressUiModel.position
                val address = Address(addressUiModel.name).apply {
                    latitude = position.latitude
                    longitude = position.longitude
                }
                viewModelScope.launch {
                    getAddressesUseCase.localAddresses.save(address)
                }
            }
            else -> Unit
        }
    }

    /**
     * The query becomes the picked address's name, so the toolbar shows it. For a UserLocation, or
     * a null address, the query is cleared instead. For example, picking a place named "Via Roma"
     * sets the query to "Via Roma".
     */
    fun saveSelectedAddress(address: SearchLocation?) {
        savedStateHandle[KEY_SELECTED_ADDRESS] = address
        savedStateHandle[KEY_ADDRESS_QUERY] = address?.takeIf {
            it !is UserLocation
        }?.name
    }

    /** The map's camera is centred on [target]; the address search starts from there. */
    fun setSavedStateHandleLocation(target: com.google.android.gms.maps.model.LatLng) {
        savedStateHandle[KEY_LOCATION_TARGET] = LatLng(target.latitude, target.longitude)
    }

    /** The map's camera position is forgotten. */
    fun clearSavedStateHandleLocation() {
        savedStateHandle.remove<LatLng>(KEY_LOCATION_TARGET)
    }

    /** The user's own position is [position]; null when it is not known. */
    fun setSavedStateHandleUserLocation(position: LatLng?) {
        savedStateHandle[KEY_USER_LOCATION] = position
    }

    /**
     * Selects the user's own position, when it is known, so that the screen puts its marker
     * there; nothing happens while the position is not known.
     */
    fun showUserLocationMarker() {
        // The early return keeps the selection unchanged while KEY_USER_LOCATION holds no
        // position.
        val position = savedStateHandle.get<LatLng>(KEY_USER_LOCATION) ?: return
        saveSelectedAddress(UserLocation(userLocationText.userLocationText, position, R.drawable.ic_my_location))
    }

    companion object {
        private const val KEY_SELECTED_ADDRESS = "key_selected_address"
        /**
         * Public because ActivityFunction writes the query under this key directly.
         */
        const val KEY_ADDRESS_QUERY = "key_address_query"
        const val KEY_LOCATION_TARGET = "key_location_target"
        const val KEY_USER_LOCATION = "key_user_location"
    }
}
