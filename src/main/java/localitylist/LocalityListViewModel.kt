package localitylist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import device.DeviceLocator
import features.FeatureToggle
import geodata.GeoRepository
import locality.HighlightColors
import localitymap.AreaSelection
import mappers.WrappedMapper
import recentlocations.RecentLocationsRepository
import tracking.EventTracker

/**
 * The locality list's view model: places from [geoRepository], the user's recent ones from
 * [recentLocations] and the device's place from [deviceLocator], shown in [colors].
 */
class LocalityListViewModel(
    val savedStateHandle: SavedStateHandle,
    val colors: HighlightColors,
    val geoRepository: GeoRepository,
    val recentLocations: RecentLocationsRepository,
    val deviceLocator: DeviceLocator,
    val mapper: WrappedMapper,
    val tracker: EventTracker,
    val featureToggle: FeatureToggle,
    val filters: HashMap<String, String>?,
    val location: AreaSelection?,
) : ViewModel() {

    /** The recent places to offer before the user types. */
    fun recentPlaces(): List<String> = recentLocations.recent()

    /** Records that the user chose [place]. */
    fun onPlaceChosen(place: String) {
        recentLocations.add(place)
    }
}
