/*
 * Collects the fragment's view model's adsFlow, after casting it to AdSavedCollectionViewModel,
 * into a ViewStateCollector bound to the fragment. It suspends until that flow ends or the
 * coroutine is cancelled.
 */
package ads.list

import app.dispatch.ViewStateCollector
import kotlinx.coroutines.CoroutineScope

class ObserveStateLambda(val owner: AdsListContainerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: AdSavedCollectionViewModel = owner.viewModelDelegate.value as AdSavedCollectionViewModel
        val collector: ViewStateCollector = ViewStateCollector(owner, 10)
        viewModel.adsFlow.collect(collector)
    }
}
