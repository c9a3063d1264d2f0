package app.home

import androidx.fragment.app.FragmentActivity
import app.analytics2.AnalyticsManager
import app.search4.ListingsFiltersClickedEvent
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import mapsearch.MapSearchRequest
import resolution.ErrorResolver
import search.results.SearchFeedbackHost

/*
 * What the home page does for its collectors and result observers: the search around the user's
 * position, the filters opened from home, the host's prompt and the Play services fix-up.
 */

/**
 * The location permission was granted: the search around the device's position opens, on the map
 * drawn around that position.
 */
fun HomeFragment.onLocationPermissionGranted() {
    startActivity(
        SearchLocationOnMapActivity.createIntent(
            requireContext(),
            MapSearchRequest(Location.Type.POINT, null, null)
        )
    )
}

/** The filters screen is about to open from home: the tap is tracked as the listings' filters tap. */
fun HomeFragment.onOpenFilters() {
    AnalyticsManager.trackEvent(ListingsFiltersClickedEvent.INSTANCE)
}

/**
 * The prompt the home page shows over itself, the host activity's survey prompt; null when the host
 * offers none, and then nothing is shown.
 */
val HomeFragment.prompt: SearchFeedbackHost?
    get() = activity as? SearchFeedbackHost

/**
 * What the home page reaches through its host [activity]: the activity itself and the [resolver]
 * that shows the system's fix-up of a Google Play services problem on it.
 */
class HomeActivityComponent(val resolver: Any, val activity: Any)

/** The component of [activity] for the home page; see [HomeActivityComponent]. */
fun s1_2.o(activity: FragmentActivity): HomeActivityComponent = HomeActivityComponent(ErrorResolver(), activity)
