/*
 * Routes list taps, action-button taps, activity results and fragment results from the searches
 * list into the fragment's SearchListViewModel. Opening a search emits a search event in
 * DefaultMode with no product, while the action button emits one in UnreadNewAdsMode with the
 * product whose code is OF5. A successful activity result refreshes the list offset before
 * dispatching the chosen search action. A fragment result that carries tabs selects the mode key
 * of the first SearchesTab.
 */
package app.filter

import android.os.Bundle
import androidx.fragment.app.q0_2
import app.actions.handleSearchAction
import app.result.IntentResult
import app.result.ResultCallback
import app.searches.SearchModel
import app.tabs.SearchesFilter
import app.tabs.SearchesTab
import app.ui.controls.SearchActionFirst
import app.ui.controls.SearchActionSecond
import ui.filters.DefaultMode
import ui.filters.UnreadNewAdsMode
import app.usecase.AppServiceLocator
import app.util3.AppUtils
import com.fenrorix.android.FenroRixApplication

internal class SearchesResultListener(
    private val fragment: SearchesListFragment
) : ResultCallback<IntentResult>, q0_2, ListingEvent, SearchesItemListener, SearchesListener, OnSearchClickListener {

    override fun onSearchResult(activityResult: IntentResult) {
        val resultData = activityResult.data
        // -1 is Activity.RESULT_OK. A missing extra defaults to 1, so a success without it still
        // refreshes and takes SearchActionSecond. Action values other than 0 and 1 are ignored.
        if (resultData != null && activityResult.resultCode == -1) {
            val searchAction = resultData.getIntExtra("result_search_action", 1)
            if (searchAction == 0 || searchAction == 1) {
                fragment.viewModel.refreshListOffset()
                fragment.handleSearchAction(if (searchAction == 0) SearchActionFirst else SearchActionSecond)
            }
        }
    }

    override fun onItemOpened(item: SearchModel) {
        val viewModel: SearchListViewModel = fragment.viewModel
        viewModel.emitSearchEvent(item.id, DefaultMode, null)
    }

    /** A tap on a search of the list opens it, as [onItemOpened]. */
    override fun onClick(item: SearchModel) = onItemOpened(item)

    /** A tap on the action button of a search, as [onItemAction]. */
    override fun onAction(item: SearchModel) = onItemAction(item)

    /** A search picked from the list opens it, as [onItemOpened]. */
    override fun onSearchSelected(search: SearchModel) = onItemOpened(search)

    override fun onItemAction(item: SearchModel) {
        val viewModel: SearchListViewModel = fragment.viewModel
        // first throws NoSuchElementException when no product has the code OF5.
        val product = (AppServiceLocator.provider as FenroRixApplication).getProducts().items
            .first { it.code == "OF5" }
        viewModel.emitSearchEvent(item.id, UnreadNewAdsMode, product)
    }

    override fun i(data: Bundle, s: String?) {
        val filters: List<SearchesFilter> = AppUtils.readParcelableArrayList(
            data,
            "args_tabs",
            SearchesFilter::class.java
        ) ?: return
        // Only the first SearchesTab counts. A missing args_tabs list, no tab, or a tab with a
        // null mode leaves the selected filter unchanged.
        val tab = filters.firstOrNull { it is SearchesTab } as SearchesTab?
        val selectedMode = tab?.mode
        if (selectedMode != null) {
            fragment.viewModel.selectFilter(selectedMode.key)
        }
    }
}
