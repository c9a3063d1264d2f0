package app.callbacks

import androidx.lifecycle.viewModelScope
import app.logging2.Logger3
import kotlinx.coroutines.launch
import search.results.AdBlacklisted
import search.results.SearchResultsFragment

/**
 * The action of a message shown over the results screen of [fragment], chosen by [id], for the
 * [event] the message was shown for. Id 13 is the undo of a hidden ad: the [AdBlacklisted] ad is
 * taken off the user's blacklist again.
 */
class ThUImmersiveStory(val id: Int, val fragment: SearchResultsFragment, val event: Any?) : Function0<Unit> {

    override fun invoke() {
        when (id) {
            13 -> {
                val viewModel = fragment.viewModel
                Logger3.info("SearchResultsViewModel", "onAdBlacklistedSnackbarActionClick")
                val blacklisted = event as AdBlacklisted
                // The restore state holds the event while the restore runs.
                viewModel.restoreState.value = blacklisted
                viewModel.viewModelScope.launch { viewModel.restoreBlacklistedAd(blacklisted.adResponse) }
            }
            else -> Unit
        }
    }
}
