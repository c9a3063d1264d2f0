package app.map.draw

import address.repository.AddressRepositoryImpl
import app.navigation.NavigationAction
import app.handlers.EmptyResult
import app.usecase.Result2
import it.mivenia.android.geocoder.address.model.Address
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.flow.StateFlow
import session.NetworkChecker

/** The travel time in minutes picked on the bar; the same flow as [TravelTimesViewModel.selectedMinutes]. */
internal val TravelTimesViewModel.travelMinutes: StateFlow<Int>
    get() = selectedMinutes

/** The minutes a confirmed circle records in its search source; see [travelMinutes]. */
internal val TravelTimesViewModel.circleMinutes: StateFlow<Int>
    get() = selectedMinutes

/** Where the screen's application context is read from: the network checker built on it. */
internal val TravelTimesViewModel.holder: NetworkChecker
    get() = networkChecker

/** Where drawn outlines are reduced before they are stored: the screen's geometry helper. */
internal val TravelTimesViewModel.locationProvider: EmptyResult
    get() = emptyResult

/**
 * The outline [points] of a drawn area reduced to at most [maxPoints], with [toleranceMeters] as the
 * simplification tolerance; same as [EmptyResult.reducePoints].
 */
internal suspend fun EmptyResult.compressPoints(
    points: List<LatLng>,
    maxPoints: Int,
    toleranceMeters: Int,
): Result2<List<LatLng>> = reducePoints(points, maxPoints, toleranceMeters)

/** Sends [action] to the screen, which navigates with it. */
internal fun TravelTimesViewModel.navigate(action: NavigationAction) = sendRoute(action)

/** The address at [latLng], found by reverse geocoding. */
internal suspend fun AddressRepositoryImpl.getAddress(latLng: LatLng): Result2<Address> = reverseGeocode(latLng)
