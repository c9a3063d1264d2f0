package app.messaging.coroutines

import app.contacts.ContactRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.usecase.Result2

/**
 * The thread creation task as the contact coroutines read it: it holds the contact repository.
 */
typealias ContactDependencies = CreateThreadTask

val ContactDependencies.contactRepository: ContactRepository
    get() = threadDataSource

/**
 * Refreshes the stored contacts of [userId] from the server.
 */
suspend fun ContactRepository.load(userId: Long): Result2<Unit> = syncContacts(userId)

/**
 * The form Java callers launch [DelayLambda] in: the task, the user id and the completion of a
 * coroutine not started yet, which is null.
 */
class DelayLambda(
    private val dependencies: CreateThreadTask,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DelayLambda(dependencies, userId).invoke(scope)
    }
}
