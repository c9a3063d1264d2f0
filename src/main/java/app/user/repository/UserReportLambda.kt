/*
 * Submits a user report form and maps the outcome to Success or ErrorState. It first resolves the
 * user's auth token through the repository and stops on an error or a missing token. It then wraps
 * the token and form in a UserReportFormModel and sends it via messagingApi.updateThreadStatus.
 * Finally it classifies the HTTP reply by its status.
 */
package app.user.repository

import app.usecase.ErrorState
import app.usecase.Success
import it.mivenia.android.messaging.data.WsApiResponseNetworkError
import it.mivenia.android.messaging.data.WsApiUnauthorizedUser
import it.mivenia.android.messaging.data.model.UserId
import it.mivenia.android.messaging.data.model.UserReportForm
import it.mivenia.android.messaging.data.model.UserReportFormModel
import it.mivenia.android.model.entity.User

internal class UserReportLambda(
    private val repository: MessagingRepositoryImpl,
    private val user: User,
    private val report: UserReportForm,
) {
    suspend operator fun invoke() =
        repository.resolveAuth(user)
            .let { result ->
                // Abort if is Error
                if (result.isError) {
                    // An error result is expected to hold an exception; if exceptionOrNull gives
                    // null, the !! throws instead of returning.
                    return@let ErrorState(result.exceptionOrNull()!!)
                }

                val authToken = result.getOrNull()
                // A non-error result without a token counts as an unauthorized user, and no
                // network call is made.
                if (authToken == null) {
                    // Abort
                    ErrorState(WsApiUnauthorizedUser())
                } else {
                    // The try is an expression whose value is the response. An exception from
                    // building the model or executing the call returns ErrorState(e) from the
                    // outer let, so the following let only ever sees a response.
                    try {
                        val userReportFormModel = UserReportFormModel(
                            user = UserId(authToken),
                            userReportForm = report
                        )

                        // Perform Network Call.
                        repository.messagingApi.updateThreadStatus(userReportFormModel).execute()
                    } catch (e: Exception) {
                        return@let ErrorState(e)
                    }.let { result ->
                        if (result.isSuccessful) {
                            // Any successful status, such as 200 or 204, gives Success(Unit); the
                            // response body is not read.
                            Success(Unit)
                        } else {
                            // A 401 or 403 reply is reported as unauthorized; any other non-2xx code
                            // becomes a generic network error.
                            when (result.raw().code) {
                                in listOf(401, 403) ->
                                    ErrorState(WsApiUnauthorizedUser())

                                else ->
                                    ErrorState(WsApiResponseNetworkError())
                            }
                        }
                    }
                }
            }
}
