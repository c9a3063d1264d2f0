/*
 * Loads pages of a thread's messages for Paging, keyed by a Long that is passed to the repository
 * as the before cursor. Each load needs a current user and fetches with a computed limit.
 * ErrorState becomes an error result, and Success becomes a page whose next key is the last
 * message id when the total reaches the limit. getRefreshKey returns null, so a refresh restarts
 * from the keyless first load.
 */
package app.messaging.thread

import androidx.paging.PagingSource
import androidx.paging.PagingState
import chat.model.Message2
import chat.model.PaginatedMessages
import app.usecase.ErrorState
import app.usecase.Success
import usecases.GetPaginatedThreadMessages

public class ThreadMessagesPagingSource(
    private val getPaginatedThreadMessages: GetPaginatedThreadMessages,
    private val threadId: String,
    private val initialLoadSize: Int,
) : PagingSource<Long, Message2>() {
    public override fun getRefreshKey(state: PagingState<Long, Message2>): Long? = null

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Message2> {
        val before = params.key
        // The first load takes the larger of initialLoadSize and loadSize, so initialLoadSize 50
        // and loadSize 30 give 50. Later loads use loadSize.
        val limit = if (params.key == null) Integer.max(this.initialLoadSize, params.loadSize) else params.loadSize
        // Without a current user the load throws instead of returning an error result.
        val user = this.getPaginatedThreadMessages.userRepository.user() ?: throw IllegalStateException(
            "Required value was null.",
        )
        val response = this.getPaginatedThreadMessages.repository.fetch(user, this.threadId, before, limit)
        if (response is ErrorState) {
            return LoadResult.Error<Long, Message2>(response.exception)
        }
        if (response is Success) {
            val paginatedMessages = response.value as PaginatedMessages
            val messagesList = Sk.m(paginatedMessages.messages)
            // nextKey compares total with the same limit. Total 50 against limit 50 keeps paging
            // from messagesListLast's id, while total 49 ends paging with null.
            val messagesListLast = Sk.g_2.a1(messagesList) as Message2?
            val nextKey = if (paginatedMessages.total >= if (params.key == null) Integer.max(
                    this.initialLoadSize,
                    params.loadSize,
                ) else params.loadSize
            ) messagesListLast?.id else null
            // Only the first load with a positive initialLoadSize flags the message Sk.g_2.U0
            // yields for initialLoadSize - 1 as first unread.
            if (params.key == null && this.initialLoadSize > 0) {
                val firstUnread = Sk.g_2.U0(this.initialLoadSize - 1, messagesList) as Message2?
                firstUnread?.isFirstUnreadMessage = true
            }
            // The request key is reused as prevKey.
            return LoadResult.Page<Long, Message2>(messagesList, params.key, nextKey)
        }
        // Any response other than ErrorState or Success throws.
        throw NoWhenBranchMatchedException()
    }
}
