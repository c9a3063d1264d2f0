package usecases

import account.AccountInteractor
import app.user.repository.MessagingRepositoryImpl

/**
 * What the pages of a thread's messages are read with: the signed-in user ([userRepository]) and
 * the messaging service's pages of messages ([repository]).
 */
class GetPaginatedThreadMessages(
    val userRepository: AccountInteractor,
    val repository: MessagingRepositoryImpl,
)
