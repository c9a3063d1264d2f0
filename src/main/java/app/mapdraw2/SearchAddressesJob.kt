/*
 * Turns a search query into the list of suggestions for the map screen. A null query gives null.
 * Queries of up to three characters list the locally stored addresses, led by the user's position
 * when one is saved. Longer queries run the address search around the saved map target, and give
 * null when no target is saved. Each address becomes a search location with its own icon and id.
 */
package app.mapdraw2

import app.locality.location.NewSearchLocation
import app.locality.location.RecentSearchedLocation
import app.locality.location.SearchLocation
import app.locality.location.UserLocation
import app.usecase.Result2
import it.mivenia.android.R
import it.mivenia.android.geocoder.address.model.Address
import it.mivenia.android.mobileservices.maps.model.LatLng
import results.unwrap

class SearchAddressesJob(private val viewModel: LocationPickerViewModel) {

    suspend operator fun invoke(queryParam: String?): List<SearchLocation>? {
        val query = queryParam ?: return null

        // Short queries show the locally stored addresses instead of searching
        if (query.length <= 3) {
            // For example, the query "Rom" has three characters and lands here, while "Roma" runs
            // the search.
            val addresses = viewModel.getAddressesUseCase.localAddresses.getAll()
            return addresses.toRecentLocations()
        }

        val location = viewModel.savedStateHandle.get<LatLng>("key_location_target") ?: return null
        return viewModel.getAddressesUseCase(query, location)
            .toSearchLocations()
    }

    private fun Result2<List<Address>>.toSearchLocations(): List<SearchLocation>? =
        map { addresses ->
            addresses.map {
                NewSearchLocation(
                    name = it.name,
                    position = LatLng(it.latitude, it.longitude),
                    icon = R.drawable.ic_map_search_address,
                    id = it.id
                )
            }
        }.unwrap()

    /**
     * Recent entries use a different icon from new search results.
     */
    private fun Result2<List<Address>>.toRecentLocations(): List<SearchLocation>? =
        map { addresses ->
            var searchedLocations: List<SearchLocation> = addresses.map {
                RecentSearchedLocation(
                    name = it.name,
                    position = LatLng(it.latitude, it.longitude),
                    icon = R.drawable.ic_options_list_icon,
                    id = it.id
                )
            }

            // When a user position is saved, a UserLocation built from it is put at index 0, ahead
            // of the stored addresses.
            viewModel.savedStateHandle.get<LatLng>("key_user_location")?.let {
                UserLocation(
                    icon = R.drawable.ic_my_location,
                    position = it,
                    name = viewModel.userLocationText.userLocationText
                )
            }.let {
                it?.let {
                    // The mapped list is read-only, so it is copied into a mutable list before the
                    // insert.
                    searchedLocations = searchedLocations.toMutableList().apply {
                        add(0, it)
                    }
                }
            }

            searchedLocations
        }.unwrap()
}
