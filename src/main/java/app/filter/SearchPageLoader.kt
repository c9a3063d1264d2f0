/*
 * Builds the data for a saved-search screen: filter options, a paged list query and a results
 * header. The FiltersState returned by loadFilters feeds loadSearchList. loadSearchList takes the
 * checked filter id and builds a list flow and a refresh lambda, both with page size 20 and the
 * same start offset. It then combines them through u_2 and maps the output with SearchListMapper,
 * which uses that id as its label.
 */
package app.filter

import app.core.ProfileHelper
import app.search8.SearchListErrorLambda
import app.search8.UserSearchFlowLambda
import app.ui.model2.UserInfo
import bm.u_2
import bm.z_2
import io.sentry.clientreport.a_2
import search.results.CarouselState
import search.results.SearchResultsViewModel
import search.results.SearchState
import search.results.WithTitleState
import sensor.DimensUtilsHolder

class SearchPageLoader {
    // no filters for signed-out users or when the list type is 1
    suspend fun loadFilters(user: UserInfo, targetCounts: PickerAlignment, typeKey: String, viewModel: SearchListViewModel): FiltersState {
        if (!user.isLoggedIn || viewModel.searchListType == 1) {
            return NoFilters
        }
        val filterBuilder = viewModel.notificationSettingsRepository
        // use closes the session after buildFilters, even if buildFilters throws.
        val savedSearches = filterBuilder.sessionProvider.open().use { session ->
            filterBuilder.buildFilters(typeKey, targetCounts.page, targetCounts.activeCount, targetCounts.alertCount, session)
        }
        // An empty filter list is treated the same as having no filters.
        return if (savedSearches.isNotEmpty()) FilterData(savedSearches) else NoFilters
    }

    // turns the typed filter selection into a live list query
    fun loadSearchList(filtersState: FiltersState, currentCounts: PickerAlignment, currentPage: Int, profileHelper: ProfileHelper, viewModel: SearchListViewModel): Any {
        // first throws NoSuchElementException when no entry is checked, so FilterData needs at
        // least one checked item.
        val activeFlag = if (filtersState is FilterData) filtersState.data.first { it.isChecked }.id else "all"
        // "all" leaves both filters null in the query
        val onlyActive = if (activeFlag == "active_search") true else null
        val onlyAlert = if (activeFlag == "immediate_alert") true else null
        val searchesSource = viewModel.profileHelper
        // The offset comes from the list type and is computed once, so the list flow and the
        // refresh lambda start at the same point.
        val startOffset = SearchListViewModel.computePage(viewModel, viewModel.searchListType)
        val listFlow = u_2.B(
            (searchesSource.target as a_2).s(),
            UserSearchFlowLambda(null, searchesSource, startOffset, 20, currentPage, onlyActive, onlyAlert),
        )
        val refreshFlow = SearchListErrorLambda(startOffset, 20, currentPage, null)
        return u_2.y(
            z_2(listFlow, refreshFlow),
            SearchListMapper(profileHelper, activeFlag, currentCounts, viewModel, currentPage)::invoke,
        )
    }

    // loads the title for the search and flags whether the results hold any ads
    suspend fun loadHeader(activeFilters: SearchState, pageIndex: Int?, resultsState: CarouselState, statsViewModel: SearchResultsViewModel): WithTitleState {
        // pageIndex goes through DimensUtilsHolder.toPixels before the label is built from the
        // search.
        val label = statsViewModel.eventLogger.buildLabel(activeFilters.search, DimensUtilsHolder.toPixels(pageIndex))
        // The second flag is true when the results hold at least one ad.
        return WithTitleState(label, !resultsState.ads.isEmpty())
    }
}
