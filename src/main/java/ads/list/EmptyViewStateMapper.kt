package ads.list

import android.content.Context
import app.ui.model.EmptyViewData
import it.mivenia.android.R

/**
 * What the empty view of the saved ads list shows, from who looks at the list and what is picked.
 * The action of the view's button is set by the list screen, which knows where it leads.
 */
class EmptyViewStateMapper(private val context: Context) {

    /**
     * The empty view for a list of [collectionType]: a signed-out user ([isLogged] false) is asked
     * to log in; a signed-in one learns that the picked availability or collection has no ads, or,
     * with no saved ads at all ([listingsAvailableOnDb] false), is offered to start a search.
     * [hasCollectionName] tells that a named collection is shown, [selectedCollectionEmpty] that it
     * has no ads at all.
     */
    fun toEmptyState(
        collectionType: Int,
        isLogged: Boolean,
        availabilitySelected: Boolean,
        hasCollectionName: Boolean,
        selectedCollectionEmpty: Boolean,
        listingsAvailableOnDb: Boolean,
    ): EmptyViewData? {
        if (!isLogged) {
            return EmptyViewData(
                0,
                context.getString(R.string.saved_ads),
                context.getString(R.string.home_login_description),
                // Only the saved ads lists (types 1 and 2) get a login action.
                if (collectionType == 1 || collectionType == 2) context.getString(R.string.home_login_label) else null,
            )
        }
        val title = context.getString(R.string.empty_title)
        return when {
            !listingsAvailableOnDb -> EmptyViewData(0, title, null, context.getString(R.string.button_text_start_search))
            hasCollectionName && (selectedCollectionEmpty || !availabilitySelected) ->
                EmptyViewData(0, title, null, context.getString(R.string.saved_ads))
            availabilitySelected -> EmptyViewData(0, title, context.getString(R.string.change_one_search_filter), null)
            else -> EmptyViewData(0, title, null, null)
        }
    }
}

/** The empty view states of this list screen. */
val AdsListFragment.emptyViewStateMapper: EmptyViewStateMapper
    get() = EmptyViewStateMapper(requireContext())
