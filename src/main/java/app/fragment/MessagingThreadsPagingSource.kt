package app.fragment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ads.model.MessagingThread
import app.ads.model.PaginatedMessagingThread
import app.messaging.coroutines.ThreadDependencies
import app.messaging.coroutines.ThreadListLambda
import app.usecase.ErrorState
import app.usecase.Success
import kotlinx.coroutines.coroutineScope

/**
 * The messaging threads of the current user, newest update first, a page at a time; the key is the
 * offset of the page's first thread. Invalidating it makes the list load again from the start.
 */
class MessagingThreadsPagingSource(
    private val dependencies: ThreadDependencies,
) : PagingSource<Int, MessagingThread>() {

    /** The source loading with the thread dependencies that [load] is a reference into. */
    constructor(load: FunctionReferenceAdapter) : this(load.boundReceiver as ThreadDependencies)

    /** A refresh always starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, MessagingThread>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessagingThread> {
        // Without a signed-in user there are no threads to show.
        val user = dependencies.userSession.getCachedUser()
            ?: return LoadResult.Page(emptyList(), null, null)
        val offset = params.key ?: 0
        val limit = params.loadSize
        val result = coroutineScope { ThreadListLambda(dependencies, user, offset, limit).invoke(this) }
        return when (result) {
            is ErrorState -> LoadResult.Error(result.exception)
            is Success<*> -> {
                // Threads that could not be read are left out of the page.
                val pageData = (result.value as PaginatedMessagingThread).data
                val threads = pageData.filterNotNull()
                val previousKey = if (offset == 0) null else maxOf(0, offset - limit)
                // A page shorter than asked for is the last one.
                val nextKey = if (pageData.size < limit) null else offset + pageData.size
                LoadResult.Page(threads, previousKey, nextKey)
            }
            else -> LoadResult.Page(emptyList(), null, null)
        }
    }
}
