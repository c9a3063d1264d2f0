package app.messaging.chat

import app.messaging.thread.MessagingThreadDetailViewModel
import app.messaging.thread.ReportUserSuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Unblocks the other user of [viewModel]'s thread, in the coroutine it is launched in: the user is
 * reported again as active ([ReportUserSuspendLambda]). [continuation] is the caller's, kept only
 * for reference.
 */
class UnblockUserLambda(
    private val viewModel: MessagingThreadDetailViewModel,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ReportUserSuspendLambda(viewModel)(scope)
    }
}
