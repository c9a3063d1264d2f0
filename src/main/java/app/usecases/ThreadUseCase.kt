package app.usecases

import app.login2.UserManager
import app.user.repository.MessagingRepositoryImpl
import data.MediaRepository

/**
 * The media of a messaging thread, sent and read through [messagingService] for the signed-in
 * user ([accountRepository]); [isModal] tells whether the thread is shown over another screen.
 */
class ThreadUseCase(
    @JvmField val messagingService: MessagingRepositoryImpl,
    @JvmField val accountRepository: UserManager,
    @JvmField val isModal: Boolean,
) : MediaRepository
