package chatscreen

import androidx.compose.foundation.lazy.LazyListState
import app.animation2.ListRepository
import app.messaging.chat.ChatItemType
import app.messaging.thread.ResultContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Scrolls the chat list item by item until the unread separator lies fully inside the viewport or
 * the list ends; the form the compiled [ResultContinuation] calls. A first call names the list
 * (null takes the list the continuation holds) and starts the scan, giving back the suspension
 * marker while it runs; when the continuation calls back once the scan has ended (the sign bit of
 * its label set), the scan's outcome is given back.
 */
fun scanUnreadSeparator(listState: ListRepository?, continuation: Continuation<Any?>): Any? {
    val resumed = continuation as? ResultContinuation
    if (resumed != null && resumed.label and Int.MIN_VALUE != 0) {
        resumed.label = resumed.label and Int.MAX_VALUE
        (resumed.result as? Result<*>)?.getOrThrow()
        return Unit
    }
    val owner = listState ?: resumed?.owner ?: return Unit
    resumed?.owner = owner
    val scan: suspend () -> Unit = { scanUnreadSeparator(owner.listState) }
    return scan.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * Scrolls item by item until the unread separator is fully inside the viewport or the list ends;
 * the loop is bounded by the item count, so it ends even when no separator exists.
 */
suspend fun scanUnreadSeparator(listState: LazyListState) {
    var found = false
    var index = 0
    while (!found && index < listState.layoutInfo.totalItemsCount) {
        listState.scrollToItem(index++)
        val layoutInfo = listState.layoutInfo
        val separator = layoutInfo.visibleItemsInfo.firstOrNull { it.contentType == ChatItemType.UNREAD_SEPARATOR }
        // Found only when the separator's top is not above the viewport and its bottom edge is
        // within the viewport height.
        if (separator != null && separator.offset >= 0 && separator.offset + separator.size <= layoutInfo.viewportSize.height) {
            found = true
        }
    }
}
