/*
 * Invoking it returns resolveAuth for the stored user, called on MessagingRepositoryImpl itself.
 */
package app.user.repository

import it.mivenia.android.model.entity.User

private class UserLoadLambda(
    private val repository: MessagingRepositoryImpl,
    private val user: User,
) {

    suspend operator fun invoke() =
        MessagingRepositoryImpl.resolveAuth(user)
}
