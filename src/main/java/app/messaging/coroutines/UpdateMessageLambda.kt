/*
 * Builds a coroutine block that sends the current user's id, an updatedAt time and a thread
 * reference to the messaging API, and maps the result to an Outcome. The user id comes from the
 * repository's data source first. The request then runs synchronously through execute(), and its
 * HTTP status decides between Success(Unit) and an ErrorState.
 */
package app.messaging.coroutines

import app.result.getOrNull
import app.usecase.ErrorState
import app.usecase.Outcome
import app.usecase.Success
import app.user.repository.MessagingRepositoryImpl
import it.mivenia.android.messaging.data.WsApiResponseNetworkError
import it.mivenia.android.messaging.data.WsApiUnauthorizedUser
import it.mivenia.android.messaging.data.model.ThreadRef
import it.mivenia.android.messaging.data.model.UpdateMessageRequestBody
import it.mivenia.android.messaging.data.model.UserId
import it.mivenia.android.model.entity.User
import kotlinx.coroutines.CoroutineScope

fun UpdateMessageLambda(
    repository: MessagingRepositoryImpl,
    user: User,
    threadId: String,
    updatedAt: Long,
): suspend CoroutineScope.() -> Outcome<*> = updateMessage@{
    val dataSource = repository.dataSource
    // A failed id lookup is passed on as a new ErrorState with the same error, and nothing is
    // refreshed or retried here.
    when (val userIdResult = dataSource.getUserId(user)) {
        is Success -> {
            val userId = userIdResult.getOrNull()
            // A successful lookup that yields a null id is reported as an unauthorized user, and
            // no request is sent.
            if (userId == null) {
                ErrorState(WsApiUnauthorizedUser())
            } else {
                val response = try {
                    val body = UpdateMessageRequestBody(
                        UserId(userId),
                        UpdateMessageRequestBody.UpdatedAt(updatedAt),
                        ThreadRef(threadId),
                    )
                    dataSource.service.api.updateMessage(body).execute()
                } catch (e: Exception) {
                    // Any exception from building or executing the call returns early, so the
                    // response mapping below is skipped.
                    return@updateMessage ErrorState(e)
                }
                if (response.isSuccessful) {
                    Success(Unit)
                } else {
                    // Only 401 and 403 turn into Success. Any other non-2xx code, such as 500,
                    // becomes WsApiResponseNetworkError.
                    val code = response.code()
                    // Unauthorized responses are treated as success.
                    if (code != 401 && code != 403) {
                        ErrorState(WsApiResponseNetworkError())
                    } else {
                        Success(Unit)
                    }
                }
            }
        }
        is ErrorState -> ErrorState(userIdResult.error)
    }
}
