package app.locality.flow

/** A host of the locality search that the metro screen can be started from: the search modes' navigator. */
typealias SearchModeNavigator = SearchModeFragment.Navigator

/** A host of the locality search that shows the zone filters dialog. */
interface SearchModeHost

/** A host of the locality search that shows the metro lines map. */
interface MetroMapHost

/** A host that follows the locality search. */
interface LocalitySearchListener

/** A host of the search-mode list that reports what goes wrong on it. */
interface ErrorMessage

/** A host of the search-mode list that opens the search from its input field. */
interface ButtonElevationSpec {
    fun onEntryPointSelected()
}

/** A host of the search-mode list that goes back when its toolbar's back button is tapped. */
interface HostActivity {
    fun onBackPressed()
}
