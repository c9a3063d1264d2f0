package navigation

import app.advertiser.ContactAgencyListResultInput
import app.analytics2.EntryPoint
import app.navigation.CreateOrUpdateSearchAction
import app.navigation.NavigationAction
import app.navigation.OpenLoginAction
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.entity.Search
import maps.CameraPositionWrapper
import java.io.Serializable

/**
 * Opens the edit screen of the saved [search] from the search results, with the results'
 * [analytics] parameters, their [totalResults] and the [searchAreaSurface] of the searched area.
 */
data class OpenSaveSearchEvent(
    val search: Search,
    val analytics: Serializable?,
    val totalResults: Int?,
    val searchAreaSurface: Long?,
    val entryPoint: EntryPoint,
) : NavigationAction

/** Opens the agencies to contact about the results, with the contact arguments in [request]. */
data class OpenAgencyEvent(val request: ContactAgencyListResultInput) : NavigationAction

/**
 * Opens the map to draw a search area of [locationType], starting from the [camera] the results
 * map shows.
 */
data class OpenMapEvent(
    val locationType: Location.Type,
    val camera: CameraPositionWrapper,
) : NavigationAction

/** Moves the results bottom sheet to [state], one of the BottomSheetBehavior states. */
data class ChangeSheetStateEvent(val state: Int) : NavigationAction

/** Opens the choice between updating the saved search and creating a new one. */
typealias OpenCreateOrUpdateSearchEvent = CreateOrUpdateSearchAction

/** Opens the login, reached from its source. */
typealias OpenLoginEvent = OpenLoginAction
