package locality

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Where the locality screens read their suggestions from: the suggestion for a location and the
 * recently chosen localities. Calls may block, so callers run them off the main thread.
 */
interface LocalitySource {

    /** The suggestion that describes [location]. */
    fun getSuggestion(location: Location): LocalitySearchSuggestion

    /** The localities chosen recently. */
    fun getRecent(): List<LocalitySearchSuggestion>
}
