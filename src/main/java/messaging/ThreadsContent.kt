package messaging

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.ads.model.MessagingThread
import app.util5.Strings
import it.mivenia.android.R
import paging.LazyItems
import refresh.RefreshState

/**
 * The body of the conversations screen, below its top bar: the pull-to-refresh list of the
 * conversations ([threads]) headed by the unread notice and [extraText], the progress while the
 * first page loads, or the empty state (sign in, or start a new search) when there is nothing to
 * list. Each change of the load states, or of the threads loaded (a list loaded again once its
 * thread was read or answered, whose load states may end as they were), is passed to
 * [onLoadStatesUpdated] with the item count.
 */
class ThreadsContent(
    private val unreadMessagesUiState: UnreadMessagesUiState,
    private val onMarkAsReadClicked: Function0<Unit>,
    private val refreshState: RefreshState,
    private val threads: LazyItems,
    private val onLoadStatesUpdated: Function2<Any?, Any?, Unit>,
    private val onItemClicked: Function1<Any?, Unit>,
    private val extraText: String?,
    private val emptyStateUiState: EmptyStateUiState,
    private val onLoginClicked: Function0<Unit>,
    private val onStartNewSearchClicked: Function0<Unit>,
    private val loadingUiState: LoadingUiState,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(padding) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun Content(padding: PaddingValues) {
        @Suppress("UNCHECKED_CAST")
        val items = threads as LazyPagingItems<Any>
        val isLoading = loadingUiState == LoadingUiState.LOADING
        LaunchedEffect(items.loadState, items.itemSnapshotList) { onLoadStatesUpdated(items.loadState, items.itemCount) }
        Box(Modifier.fillMaxSize().padding(padding).pullRefresh(refreshState)) {
            when {
                emptyStateUiState.isVisible -> Strings.emptyStateSection(
                    emptyStateUiState.config, onLoginClicked, onStartNewSearchClicked, Modifier, currentComposer, 0,
                )
                isLoading && items.itemCount == 0 -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    if (unreadMessagesUiState.hasUnread) {
                        item { UnreadNotice() }
                    }
                    if (extraText != null) {
                        item { Text(extraText, Modifier.padding(16.dp)) }
                    }
                    items(items.itemCount) { index ->
                        val thread = items[index] as? MessagingThread
                        if (thread != null) {
                            ThreadRow(thread)
                        }
                    }
                }
            }
            PullRefreshIndicator(isLoading, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    /** How many conversations have unread messages, with the action that marks them all read. */
    @Composable
    private fun UnreadNotice() {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("${unreadMessagesUiState.unreadCount}", Modifier.weight(1f), fontWeight = FontWeight.Bold)
            TextButton(onClick = onMarkAsReadClicked) { Text(stringResource(R.string.read_all)) }
        }
    }

    /** One conversation: who it is with, the listing it is about and its last message, in bold while unread. */
    @Composable
    private fun ThreadRow(thread: MessagingThread) {
        Column(
            Modifier.fillMaxWidth().clickable { onItemClicked(thread) }.padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            val unread = thread.info.isNew
            Text(
                thread.participant.name,
                fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(thread.entity?.title.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                thread.info.text.orEmpty(),
                fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        HorizontalDivider()
    }
}
