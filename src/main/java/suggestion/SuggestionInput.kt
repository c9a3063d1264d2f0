package suggestion

import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.Location

/**
 * What a locality suggestion is made of when a screen builds one itself: the [description] under
 * the name, the [title] shown, the [city] it belongs to (if known) and the [location] it points to.
 */
data class SuggestionInput(
    val description: String?,
    val title: String?,
    val city: City?,
    val location: Location,
)
