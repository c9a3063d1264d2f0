package messagingthreads

import app.fragment.MessagingThreadsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * "Read all" of the messaging threads list: the user's threads are marked read (the view model's
 * [MessagingThreadsViewModel.threadsSource]), then the loaded threads are dropped and loaded again
 * from the first page. A refresh already running makes this one do nothing. [completion] is unused.
 */
class RefreshChatsLambda(
    private val viewModel: MessagingThreadsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.isResetting.compareAndSet(false, true)) return
        try {
            viewModel.threadsSource.runSuspendTask()
            viewModel.loadChats()
        } finally {
            viewModel.isResetting.set(false)
        }
    }
}
