package app.messaging.thread

import chat.ChatEntry
import kotlin.jvm.internal.Ref

/**
 * The per-item transform of the thread's paged list: each item passes through unchanged, and
 * [previous] keeps the last chat entry seen, the neighbour the next item is compared with (for
 * the day separators that [separatorGenerator] adds afterwards).
 */
class ChatItemTransform(
    private val viewModel: MessagingThreadDetailViewModel,
    private val previous: Ref.ObjectRef<Any?>,
) : suspend (Any) -> Any {

    override suspend fun invoke(item: Any): Any {
        if (item is ChatEntry) {
            previous.element = item
        }
        return item
    }
}
