/*
 * Invoking it returns repository.getThread for the stored user and token, passing both unchanged.
 */
package app.user.repository

import it.mivenia.android.model.entity.User

private class UserStringLambda(
    private val repository: MessagingRepositoryImpl,
    private val user: User,
    private val token: String
) {

    suspend operator fun invoke() =
        repository.getThread(user, token)
}
