package app.messaging.chat

import app.messaging.thread.MessagingThreadDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Unblocks the other user of [viewModel]'s thread, in the coroutine it is launched in.
 * [continuation] is the caller's, kept only for reference.
 */
class UnblockUserLambda(
    private val viewModel: MessagingThreadDetailViewModel,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.unblockUser(fromTopBar = false)
    }
}
