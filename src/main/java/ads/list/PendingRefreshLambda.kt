package ads.list

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the reload of the saved ads that was waiting: the pending flag is cleared first, so the
 * reload is asked for once however many times the list state is emitted meanwhile.
 */
class PendingRefreshLambda(private val viewModel: AdsListViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.refreshPending.value = false
        viewModel.adsRepository.load()
    }
}
