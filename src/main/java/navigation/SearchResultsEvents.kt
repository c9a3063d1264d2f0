package navigation

import app.advertiser.ContactAgencyListResultInput
import app.navigation.CreateOrUpdateSearchAction
import app.navigation.EditSearchState
import app.navigation.NavigationAction
import app.navigation.OpenLoginAction
import it.mivenia.android.geo.locality.domain.model.Location
import maps.CameraPositionWrapper

/**
 * Opens the edit screen of the saved search from the search results: the results' "Edit search"
 * button sends it as [EditSearchState].
 */
typealias OpenSaveSearchEvent = EditSearchState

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
