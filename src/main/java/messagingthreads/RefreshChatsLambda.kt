package messagingthreads

import app.fragment.MessagingThreadsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Pull-to-refresh of the messaging threads list: drops the loaded threads and loads them again
 * from the first page. A refresh already running makes this one do nothing. [completion] is unused.
 */
class RefreshChatsLambda(
    private val viewModel: MessagingThreadsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.isResetting.compareAndSet(false, true)) return
        try {
            viewModel.loadedItems.clear()
            viewModel.loadChats()
        } finally {
            viewModel.isResetting.set(false)
        }
    }
}
