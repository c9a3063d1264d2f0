package app.messaging.coroutines

import app.ads.model.PaginatedMessagingThread
import app.helpers.LocaleProvider
import app.result.getOrNull
import app.usecase.ErrorState
import app.usecase.Outcome
import app.usecase.Success
import it.mivenia.android.messaging.data.WsApiResponseNetworkError
import it.mivenia.android.messaging.data.model.toMessagingThread
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.CoroutineScope
import messaging.request.SortOrder

/**
 * Returns a block that loads one page of threads, newest update first, starting at offset.
 */
fun ThreadListLambda(
    dependencies: ThreadDependencies,
    user: User,
    offset: Int,
    limit: Int,
): suspend CoroutineScope.() -> Outcome<*> = threadList@{
    val dataSource = dependencies.dataSource
    val userIdResult = dataSource.getUserId(user)
    // A user id failure triggers one refresh and a second lookup; if that also gives null, the
    // first error is returned.
    val userId = when (userIdResult) {
        is Success -> userIdResult.getOrNull()
        is ErrorState -> {
            // Refresh the user id once and retry before giving up.
            dataSource.refreshUserId(user)
            dataSource.getUserId(user).getOrNull() ?: return@threadList userIdResult
        }
        else -> null
    }
    // A missing user id is reported as an empty page, not as an error.
    if (userId == null) {
        return@threadList Success(PaginatedMessagingThread(emptyList()))
    }
    // A thrown exception from the blocking call becomes an ErrorState rather than escaping the
    // coroutine.
    val response = try {
        dataSource.service.api.getThreads(
            userId,
            limit,
            offset,
            "updatedAt",
            SortOrder.DESC,
            LocaleProvider.languageCode(),
        ).execute()
    } catch (e: Exception) {
        return@threadList ErrorState(e)
    }
    val body = response.body()
    if (response.isSuccessful) {
        if (body != null) {
            // Threads that cannot be converted stay as nulls, so the page keeps the size the server
            // gave and its readers can tell the last page and the next offset.
            val threads = body.data?.map { thread -> toMessagingThread(thread, userId) } ?: emptyList()
            val total = body.counts?.total ?: 0
            return@threadList Success(PaginatedMessagingThread(threads, total))
        }
        return@threadList Success(PaginatedMessagingThread(emptyList()))
    }
    val code = response.code()
    // Only 401 and 403 fall through to an empty page; every other failing code is a network error.
    if (code != 401 && code != 403) {
        return@threadList ErrorState(WsApiResponseNetworkError())
    }
    // Unauthorized responses are treated as an empty result.
    Success(PaginatedMessagingThread(emptyList()))
}
