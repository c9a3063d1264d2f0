package ads.list

import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The block the ads list fragment launches in its view's lifecycle scope: while the view is at
 * least STARTED it collects the view model's eight screen flows, its routes and its title, each in its own coroutine, and
 * stops when the view stops, so no state reaches a stopped screen. [completion] is the
 * continuation the block was created for; the fragment passes none.
 */
class ViewStateCollector(
    private val fragment: AdsListFragment,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { InitialLoadLambda(fragment)(this) }
            launch { SecondaryLoadLambda(fragment)(this) }
            launch { TertiaryLoadLambda(fragment)(this) }
            launch { QuaternaryLoadLambda(fragment)(this) }
            launch { QuinaryLoadLambda(fragment)(this) }
            // The list is padded by the height of the title over it (AdsListStateCollector): its latest state is
            // shown once the list's view, with its title, is laid out in its window; a state that came meanwhile
            // (the ads read again after a row was replaced) takes the place of the one waiting.
            launch { fragment.viewModel.listEvents.flow.collectLatest { state ->
                val listView = fragment.requireBinding().listContainer.adListView
                suspendCancellableCoroutine { laidOut -> listView.doOnLayout { laidOut.resume(Unit) } }
                FragmentEventCollector(fragment, 6).emit(state)
            } }
            launch { fragment.viewModel.progressEvents.flow.collect(FragmentEventCollector(fragment, 7)) }
            launch { fragment.viewModel.messageEvents.flow.collect(FragmentEventCollector(fragment, 8)) }
            launch { fragment.viewModel.routeFlow.collect(FragmentEventCollector(fragment, 9)) }
            launch { fragment.viewModel.titleEvents.flow.collect(FragmentEventCollector(fragment, 10)) }
        }
    }
}
