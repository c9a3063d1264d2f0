/*
 * Fetches the user's messaging thread for an ad and turns the outcome into a view-model event. The
 * view model's pending requests are paused while the fetch runs.
 */
package search.results

import app.analytics2.EntryPoint
import app.usecase.ErrorState
import app.usecase.Success
import contact.ContactArguments
import logging.Logger
import app.ads.model.MessagingThread
import app.navigation.ContactAdvertiserState
import navigation.OpenMessagingEvent

class MessagingThreadLoader(
    private val viewModel: SearchResultsViewModel,
    private val args: ContactArguments,
) {

    suspend fun load() {
        val requests = viewModel.pendingRequests
        requests.emitStopEvent()
        // This is null when the ad info is missing or its remote id isn't numeric, and the fetch
        // still runs with the null id.
        val adId = args.adInfo?.idRemote?.toLongOrNull()

        val result = viewModel.sessionPreferences.fetchUserThread(adId, args.userId)
        if (result is Success<*>) {
            val thread = result.value as MessagingThread

            viewModel.postEvent(
                event = OpenMessagingEvent(
                    thread = thread,
                    entryPoint = EntryPoint.SearchResultsList
                )
            )
        }
        if (result is ErrorState) {
            Logger.exception("SearchResultsViewModel", result.exception)
            viewModel.postEvent(
                event = ContactAdvertiserState(
                    state = args
                )
            )
        }
        // Requests restart after either outcome, and also when the result is neither type, but not
        // if the fetch throws.
        requests.emitStartEvent()
    }
}
