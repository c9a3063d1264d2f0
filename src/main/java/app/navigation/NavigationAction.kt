package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location

/**
 * A navigation request sent by a view model and handled by the screen that collects it.
 *
 * The nested actions are the ones of the zone selection screen.
 */
interface NavigationAction {

    /**
     * Switches the locality search to text mode.
     *
     * @param hideSearchInput whether the search input is hidden
     * @param isFromEditSearch whether the search being edited is a saved one
     */
    data class SwitchToHybridMode(
        val hideSearchInput: Boolean,
        val isFromEditSearch: Boolean
    ) : NavigationAction

    /** Shows the list of localities. */
    object ShowListMode : NavigationAction

    /** Closes the screen. */
    object CloseScreen : NavigationAction

    /** Goes back to the previous screen. */
    object PopScreen : NavigationAction

    /** Goes back to the previous screen, which clears its input. */
    object ClearInput : NavigationAction

    /**
     * The zones of [location] were chosen.
     */
    data class LocationSelected(val location: Location) : NavigationAction
}
