package app.flows

import androidx.paging.PagingData
import androidx.paging.map
import app.ads.model.MessagingThread
import app.fragment.MessagingThreadsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The pages of [upstream] as [owner] shows them; [kind] picks the mapping. Kind 10 is the
 * messaging threads list: the threads pass unchanged (kept in the loaded threads), and in two-pane mode the first thread loaded
 * opens by itself beside the list while none is open.
 */
class MappedFlow(
    private val kind: Int,
    private val upstream: Flow<PagingData<MessagingThread>>,
    private val owner: Any?,
) : Flow<PagingData<MessagingThread>> {

    override suspend fun collect(collector: FlowCollector<PagingData<MessagingThread>>) {
        when (kind) {
            10 -> {
                val viewModel = owner as MessagingThreadsViewModel
                upstream.map { page ->
                    page.map { thread ->
                        viewModel.loadedItems.add(thread)
                        if (viewModel.autoSelectFirst && viewModel.openedThread.value == null) {
                            viewModel.onThreadSelected(thread)
                        }
                        thread
                    }
                }.collect(collector)
            }
            else -> throw IllegalArgumentException("No mapped flow of kind $kind")
        }
    }
}
