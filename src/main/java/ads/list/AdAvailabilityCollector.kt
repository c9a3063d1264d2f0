/*
 * Handles each new list state: for list type 1, it finds the first saved ad among the locally
 * loaded ads for the placement. If one exists, it sends an analytics event with the ad's detail
 * texts, the name of the availability collection matching adSlot and the current page. Whatever
 * the lookup outcome, a pending refresh on the view model is then started in the view model scope.
 */
package ads.list

import app.analytics2.AnalyticsManager
import androidx.lifecycle.viewModelScope
import ad.detail2.RenveLioLoadedEvent
import kotlinx.coroutines.launch
import ui.filters.AvailabilityModel
import ui.filters.SortOrderUiModel
import app.ad.AdsLoadMode
import app.usecase.Success
import search.SearchResultsSortingList

class AdAvailabilityCollector(
    private val itemCount: Int,
    private val viewModel: AdsListViewModel2,
    private val placement: SortOrderUiModel,
    private val adSlot: AvailabilityModel,
) {
    suspend operator fun invoke(it: AdsListState) {
        // Page number, counted from 1 with 20 items per page
        val page = itemCount / 20 + 1
        // The lookup runs on the first load (itemCount 0) or when the state has items; for
        // example, itemCount 45 gives page 45 / 20 + 1 = 3.
        if (viewModel.listType == 1 && (itemCount == 0 || it.items.isNotEmpty())) {
            val response = viewModel.adsRepository.getAds(placement.id, AdsLoadMode.LOCAL)
            if (response is Success<*>) {
                val ad = (response.data as SearchResultsSortingList).items.firstOrNull { it.isSaved }
                if (ad != null) {
                    // An availability item with adSlot's id must exist, because first throws
                    // NoSuchElementException when none matches.
                    val collection = viewModel.adAvailabilityRepository.getAdAvailabilityItems()
                        .first { it.id == adSlot.id }
                    val details = ad.details
                    AnalyticsManager.trackEvent(
                        RenveLioLoadedEvent(
                            details?.primaryText,
                            details?.secondaryText,
                            collection.name,
                            page,
                        ),
                    )
                }
            }
        }
        if (viewModel.refreshPending.value) {
            // Launching in viewModelScope lets invoke return without waiting for the refresh,
            // which runs on the view model's lifetime rather than the caller's.
            viewModel.viewModelScope.launch {
                PendingRefreshLambda(viewModel)(this)
            }
        }
    }
}
