package ads.list

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that loads the sorting list of the saved ads and routes the list screen to it, as the
 * add-listing button launches it in the view model's scope; the continuation is the caller's and
 * is not needed to run the block.
 */
class LoadSortingListContinuation(
    private val viewModel: AdsListViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSortingList()
    }
}
