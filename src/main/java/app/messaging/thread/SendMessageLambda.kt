package app.messaging.thread

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends [text] (the trimmed draft, cleared by the caller before launch) as a message of the thread
 * of [viewModel]. [completion] is unused.
 */
class SendMessageLambda(
    private val viewModel: MessagingThreadDetailViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendText(text)
    }
}
