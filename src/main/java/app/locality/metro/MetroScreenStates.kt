package app.locality.metro

import app.map.model.CityMetroUiModel
import it.mivenia.android.geo.locality.domain.model.Location

/** The arguments the metro search view model starts from; the same type as [MetroViewModelArgs]. */
typealias ImageTagGroup = MetroViewModelArgs

/** The arguments of the metro search screen, as its factory builds them; see [MetroViewModelArgs]. */
typealias MetroSearchArgs = MetroViewModelArgs

/**
 * What the station list offers: the cities with metro lines, the location searched and the city
 * picked from the suggestions, which is null until one is picked. Not a data class: each change of
 * the screen's states (stations loaded, a line expanded, a station picked) is a new value, so the list renders again.
 */
class DefaultSource(
    val cities: List<CityMetroUiModel>,
    val location: Location?,
    val selectedCity: Any?,
)

/** The metro screen's event state when nothing is to be shown or done. */
object DismissEvent

/** The suggestion picker state of the metro screen; it holds nothing of its own. */
object PickerComposables

/** The summary state of the metro map; the map reads what it draws from the other states. */
object MetroMapUiState
