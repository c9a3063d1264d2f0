/*
 * Sends the stored body through messagingApi.sendAttachment and returns what execute() yields;
 * invoke needs a CoroutineScope receiver.
 */
package app.user.repository

import kotlinx.coroutines.CoroutineScope
import messaging.request.SendMessageRequestBody

internal class UserLookupLambda(
    private val repository: MessagingRepositoryImpl,
    private val lookup: SendMessageRequestBody,
) {
    suspend operator fun CoroutineScope.invoke() =
        repository.messagingApi.sendAttachment(lookup).execute()
}
