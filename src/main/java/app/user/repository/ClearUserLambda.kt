/*
 * Invoking it with a CoroutineScope receiver returns repository.fetchUserInfo for the stored user.
 */
package app.user.repository

import it.mivenia.android.model.entity.User
import kotlinx.coroutines.CoroutineScope

private class ClearUserLambda(
    private val repository: MessagingRepositoryImpl,
    private val user: User,
) {

    suspend operator fun CoroutineScope.invoke() =
        repository.fetchUserInfo(user)
}
