package app.messaging.thread

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import chat.DateSeparator
import chat.DocumentMessage
import chat.ImageMessage
import chat.TextMessage
import chat.VisitPlanMessage
import chat.VisitRequestMessage
import kotlinx.coroutines.flow.Flow

/**
 * The messages of a thread, newest at the bottom, from the paged [messages] flow: text, documents,
 * images, visit plans and requests, and the date separators between days. A tap on an image gives
 * [onImageClick] its position and message, on a document [onDocumentClick], on a visit plan
 * [onRemoteVisitClick] the visit's message. [onLoadStatesUpdated] hears each load state (loading,
 * error text), [onListLoaded] the first page shown, and [onScrolled] each scroll the user starts.
 * Called with the composer by the compiled thread composables.
 */
@Suppress("UNCHECKED_CAST")
fun ThreadMessageList(
    listState: LazyListState,
    messages: Flow<Any?>,
    onImageClick: (Int, ImageMessage) -> Unit,
    onDocumentClick: (DocumentMessage?) -> Unit,
    onRemoteVisitClick: (VisitPlanMessage) -> Unit,
    onLoadStatesUpdated: (Boolean, String?) -> Unit,
    onListLoaded: () -> Unit,
    onScrolled: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = {
        val items = (messages as Flow<PagingData<Any>>).collectAsLazyPagingItems()
        val refresh = items.loadState.refresh
        LaunchedEffect(refresh) {
            onLoadStatesUpdated(refresh is LoadState.Loading, (refresh as? LoadState.Error)?.error?.message)
            if (refresh is LoadState.NotLoading && items.itemCount > 0) {
                onListLoaded()
            }
        }
        LaunchedEffect(listState.isScrollInProgress) {
            if (listState.isScrollInProgress) {
                onScrolled()
            }
        }
        // The list is reversed: index 0, the newest message, sits at the bottom.
        LazyColumn(modifier = modifier, state = listState, reverseLayout = true) {
            items(items.itemCount) { index ->
                val itemModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp)
                when (val item = items[index]) {
                    is TextMessage -> SimpleMessage(item, itemModifier)
                    is DocumentMessage -> ActionMessage(item, itemModifier) { onDocumentClick(it) }
                    is ImageMessage -> MessagePreviewGrid(item, itemModifier) { message, position -> onImageClick(position, message) }
                    is VisitPlanMessage -> MessageDetails(item, itemModifier, onRemoteVisitClick)
                    is VisitRequestMessage -> StatusMessage(item, itemModifier)
                    is DateSeparator -> Text(item.date, itemModifier.padding(vertical = 8.dp), textAlign = TextAlign.Center)
                    else -> Unit
                }
            }
        }
    }
    (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
