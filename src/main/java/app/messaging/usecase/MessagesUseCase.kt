package app.messaging.usecase

import app.di.AppComponent2
import app.login2.UserManager
import app.user.repository.MessagingRepositoryImpl
import app.usecase.AppServiceLocator
import components.GeneratedComponentOwner
import repository.MessagingRepository

/**
 * The messages of the signed-in user ([accountRepository]) through [messagingService]; the
 * user's message threads are the application's [repository].
 */
class MessagesUseCase(
    @JvmField val messagingService: MessagingRepositoryImpl,
    @JvmField val accountRepository: UserManager,
) {

    /** The user's message threads, the instance of the application's component. */
    val repository: MessagingRepository
        get() = ((AppServiceLocator.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent2)
            .provideActivityOrchestratorProvider.get() as MessagingRepository
}
