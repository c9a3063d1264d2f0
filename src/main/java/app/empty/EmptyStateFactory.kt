package app.empty

import android.content.Context
import android.view.Gravity
import app.ui.model.EmptyViewData
import it.mivenia.android.core.R

/**
 * Builds what the empty view of an ad list shows, from the kind of list and its state.
 * Kind [KIND_SEARCH_RESULTS] is the list of a search's results.
 */
class EmptyStateFactory(
    private val context: Context,
    private val isLoggedIn: Boolean,
) {

    /**
     * The empty view of the list of [kind], or null when no empty view is to be shown: when the
     * list [hasItems], or for a kind this factory does not know.
     */
    fun create(
        kind: Int,
        hasFilters: Boolean,
        availabilitySelected: Boolean,
        hasItems: Boolean,
        selectedCollectionEmpty: Boolean,
        listingsAvailable: Boolean,
    ): EmptyViewData? {
        if (hasItems) return null
        return when (kind) {
            KIND_SEARCH_RESULTS -> EmptyViewData(
                R.drawable.ic_mountain_runner_zzz,
                context.getString(R.string.adsSelection_noResults),
                null,
                null,
                null,
                // The results list sits under the map, so its empty view keeps to the top.
                Gravity.TOP,
            )
            else -> null
        }
    }

    companion object {
        const val KIND_SEARCH_RESULTS = 3
    }
}
