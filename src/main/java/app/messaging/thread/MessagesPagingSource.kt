package app.messaging.thread

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.usecase.ErrorState
import app.usecase.Success
import chat.model.Message2
import data.MessagingService

/**
 * The pages of the messages of the thread that [viewModel] shows, newest first: each page is
 * keyed by the id of the message it loads before (null for the newest page). The first page is
 * large enough to reach the first unread message, which is flagged. The pages are read through
 * the repository of the thread's [MessagingService].
 */
class MessagesPagingSource(
    private val viewModel: MessagingThreadDetailViewModel,
) : PagingSource<Long, Message2>() {

    /** A refresh restarts from the newest page. */
    override fun getRefreshKey(state: PagingState<Long, Message2>): Long? = null

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Message2> {
        val repository = MessagingService.latest?.repository
            ?: return LoadResult.Error(IllegalStateException("No messaging service yet"))
        val unreadCount = viewModel.args.unreadCount
        val limit = if (params.key == null) maxOf(unreadCount, params.loadSize) else params.loadSize
        return when (val response = repository.fetchMessages(viewModel.currentUser, viewModel.args.id, params.key, limit)) {
            is ErrorState -> LoadResult.Error(response.exception)
            is Success -> {
                @Suppress("UNCHECKED_CAST")
                val messages = response.value.messages as List<Message2>
                // A full page means older messages may follow, before the last one loaded.
                val nextKey = if (response.value.total >= limit) messages.lastOrNull()?.id else null
                if (params.key == null && unreadCount > 0) {
                    messages.getOrNull(unreadCount - 1)?.isFirstUnreadMessage = true
                }
                LoadResult.Page(messages, params.key, nextKey)
            }
        }
    }
}
