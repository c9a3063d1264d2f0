package app.locality.filters

import android.content.Context
import app.math2.createFiltersIntent
import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Opens the filters of a search on a chosen locality. The flags come from the screen the locality
 * was picked on: whether this is a new search, whether a saved search is being edited and whether
 * the pick started from the search input; they go to the filters screen under the same keys the
 * locality screens read them with.
 */
class LocalityFiltersDialog(
    private val context: Context,
    private val isNewSearch: Boolean,
    private val isFromEditSearch: Boolean,
    private val isFromSearchInput: Boolean,
) {

    /** Starts the filters screen for [location]. */
    fun show(location: Location) {
        val intent = createFiltersIntent(context, location, isFromSearchInput)
            .putExtra("is_new_search_args", isNewSearch)
            .putExtra("is_from_edit_search", isFromEditSearch)
        context.startActivity(intent)
    }
}
