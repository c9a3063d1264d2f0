/*
 * Turns a listing load request into navigation. It first resolves a Search: it takes it from a new
 * search, looks it up by id, or, for a single push, fetches it from the dispatcher with the user's
 * id. Any failure, or any other kind of request, yields null. A found search is run through a
 * search loader, tracked, opened as a Listing and stored as currentRoute. Otherwise a grouped push
 * opens Favourites and everything else falls back to Home.
 */
package app.main

import app.search4.SavedSearchLaunchedEvent
import app.search4.SearchLaunchedEvent
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.logging2.Logger3
import pushnotification.GroupedNotification
import pushnotification.SingleNotification
import app.results.getOrNull
import app.search7.SearchLoaderFactory
import app.ui.model2.Favourites
import app.ui.model2.FromNewSearch
import app.ui.model2.FromPush
import app.ui.model2.FromSearchId
import app.ui.model2.Home
import app.ui.model2.Listing
import app.ui.model2.ListingLoadParams
import app.ui.model2.UserInfo
import it.mivenia.android.search.data.entity.Search
import listing.ListingArgs

class ProcessActionContinuation(
    private val action: ListingLoadParams,
    private val viewModel: MainViewModel
) {

    private suspend fun resolveSearch(): Search? = when (action) {
        is FromNewSearch -> action.search

        is FromSearchId -> {
            // getOrNull turns a failed lookup into null, which leads to the Home fallback.
            val data = viewModel.searchRepository.findSearch(action.id).getOrNull() as Search?
            data
        }

        is FromPush -> when (val raw = action.push) {
            is SingleNotification -> {
                val prefs = viewModel.dispatcher
                val userInfo = viewModel.profileRepository.fetchUserInfo() as UserInfo
                val data = prefs.fetchSearchFromPush(userInfo.id, raw.searchId, raw.timestamp, raw.pushId).getOrNull() as Search?
                data
            }
            else -> null
        }
        else -> null
    }

    suspend fun invokeSuspend() {
        val search = resolveSearch()

        if (search != null) {
            val entryPoint = action.getFirstValue()
            val searchLoader = (viewModel.analytics.instance as SearchLoaderFactory).createSearchLoader()

            // use closes the loader even when runSearch throws.
            val trackedSearch = searchLoader.use { loader ->
                loader.runSearch(search, search.locationRef)
            }

            if (trackedSearch != null) {
                // Searches with status 4 log the saved-search event in addition to the general
                // launch event.
                if (search.status == 4) {
                    AnalyticsManager.trackEvent(SavedSearchLaunchedEvent.INSTANCE)
                }
                AnalyticsManager.trackEvent(SearchLaunchedEvent(trackedSearch, entryPoint))
            }

            val params = ListingArgs(search, action.getThirdValue(), action.getSecondValue())
            viewModel.onNavigate(Listing(params, true, action.getFirstValue()))
            // currentRoute is set only after the navigation request is sent.
            viewModel.currentRoute = params
        }
        else if (action is FromPush && action.push is GroupedNotification) {
            viewModel.onNavigate(Favourites(1, null, EntryPoint.Push))
        }
        else {
            viewModel.onNavigate(Home(null))
            // Besides going Home, this fallback resets the binding state to null.
            viewModel.bindingFactory.updateState(null, BindingFactory)
            Logger3.error("MainActivityViewModel", "Single push notification without search", null)
        }
    }
}
