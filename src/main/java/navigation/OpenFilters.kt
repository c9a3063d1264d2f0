package navigation

import app.navigation.NavigationAction
import filtersnav.FiltersArgs
import it.mivenia.android.geo.locality.domain.model.Location
import localities.locationOf

/**
 * Opens the filters screen on the search and from the screen that [args] hold.
 */
data class OpenFilters(val args: FiltersArgs) : NavigationAction {

    /** The location of the search, which the filters screen starts from. */
    val location: Location?
        get() = locationOf(args.search, null)
}
