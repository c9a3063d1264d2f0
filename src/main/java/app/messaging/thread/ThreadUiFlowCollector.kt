/*
 * Transforms each upstream value according to kind and forwards the result to downstream. Kind 0
 * turns a map of messages into chat items with date-header flags. Kind 1 maps paged items through
 * ChatItemTransform, and kind 2 inserts separators from the view model's separatorGenerator. Any
 * other kind derives a MenuState from the thread's block state. The view model supplies thread
 * args, the current user and the generators.
 */
package app.messaging.thread

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import dates.theSameDateAs
import it.mivenia.android.messaging.thread.presentation.model.ChatUiItem
import kotlinx.coroutines.flow.FlowCollector
import chat.thread.mapper.ChatMessageMapper
import messages.Message
import app.ads.model.BlockedBySystem
import app.ads.model.BlockedByUser
import app.ads.model.ParcelableModel
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ThreadUiFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: MessagingThreadDetailViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * [emit] in the JVM calling form a continuation frame uses: [continuation] receives the
     * outcome when emitting suspends, and COROUTINE_SUSPENDED is returned then; otherwise the
     * outcome is returned at once. A frame that re-enters once its emit has finished (the sign bit
     * of its label set, value null) gets that emit's outcome back instead of a new emit.
     */
    @JvmName("emitWithContinuation")
    fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        // The sign bit marks a frame resuming after its emit finished. Clearing the bit restores
        // the label, and getOrThrow returns the stored outcome or rethrows its failure.
        if (continuation is YFlowEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        if (continuation is YFlowEmitRetryContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        // Runs the suspending emit in the caller's continuation without interception, returning
        // COROUTINE_SUSPENDED if it suspends.
        return (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Output order follows the map's iteration order.
                val sortedMessages = (value as Map<*, Message>).values.toList()
                val messages = sortedMessages.mapIndexed { index, currentElement ->
                    val next = sortedMessages.getOrNull(index + 1)
                    // Message timestamps are in seconds
                    val currentDate = Date(currentElement.timestamp * 1000L)
                    // Null for the last message, which has no successor.
                    val nextDate = next?.let { Date(it.timestamp * 1000L) }
                    val isLast = index == (sortedMessages.size - 1)
                    // True for the last message, or when the next message falls on a different
                    // date. For example, messages at 23:50 on one day and 00:10 the next both get
                    // true: the first because the date changes, the second because it is last.
                    val showDate = isLast || (nextDate != null && !nextDate.theSameDateAs(currentDate))
                    // Each message yields a list of chat items, which flatten joins into one list.
                    ChatMessageMapper.toChatMessages(
                        message = currentElement,
                        messageTheadData = viewModel.args,
                        currentUser = viewModel.currentUser,
                        isFirstMessageOfTheDay = showDate,
                        isLastMessage = isLast,
                        false,
                        false,
                        showTopMargin = showDate,
                    )
                }.flatten()
                downstream.emit(messages)
            }
            // Separators are computed between adjacent paged items by the view model's generator.
            2 -> downstream.emit(
                (value as PagingData<ChatUiItem>).insertSeparators(generator = viewModel::separatorGenerator),
            )
            1 -> {
                // A fresh ObjectRef is made for each emitted PagingData, and all items mapped
                // within that value share it.
                val pagingData = value as PagingData<Any>
                downstream.emit(
                    pagingData.map(ChatItemTransform(viewModel, Ref.ObjectRef<Any?>())),
                )
            }
            else -> {
                val user = viewModel.currentUser
                val thread = value as ParcelableModel
                // Without an agent, delete appears only for BlockedByUser. Block and call are
                // hidden for BlockedByUser or any BlockedBySystem, and call also needs at least
                // one phone number.
                val menuState = if (!user.hasAgent()) {
                    MenuState(
                        deleteVisible = thread == BlockedByUser,
                        blockVisible = thread != BlockedByUser && thread !is BlockedBySystem,
                        callUserVisible = thread != BlockedByUser && thread !is BlockedBySystem && viewModel.args.phoneNumbers.isNotEmpty(),
                    )
                } else {
                    // With an agent, only callUserVisible is set; the other fields keep
                    // MenuState's defaults.
                    MenuState(
                        callUserVisible = thread != BlockedByUser && thread !is BlockedBySystem && viewModel.args.phoneNumbers.isNotEmpty(),
                    )
                }
                downstream.emit(menuState)
            }
        }
    }
}
