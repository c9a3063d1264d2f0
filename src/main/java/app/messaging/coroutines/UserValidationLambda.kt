/*
 * Builds a coroutine block that takes the current user from the repository's user manager and
 * fetches that user's data on the IO dispatcher. With no user it returns an ErrorState instead.
 */
package app.messaging.coroutines

import app.usecase.ErrorState
import app.usecase.Outcome
import app.user.repository.MessagingRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun UserValidationLambda(
    repository: MessagingRepositoryImpl,
): suspend CoroutineScope.() -> Outcome<*> = validation@{
    val user = repository.userManager.getUser()
        ?: return@validation ErrorState(IllegalStateException("Invalid user"))
    val dataSource = repository.dataSource
    withContext(Dispatchers.IO) { dataSource.fetchUserData(user) }
}
