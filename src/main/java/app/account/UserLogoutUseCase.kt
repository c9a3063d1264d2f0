package app.account

import android.content.ContentResolver
import app.di.Schedulers
import app.login2.LogoutListener
import app.login2.UserManager
import app.sync2.SyncScheduler
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

/**
 * The logout use case built from its collaborators: [execute] runs [LogoutLaunchCoroutine] (the
 * cleanup job and the main logout) and waits for both.
 */
class UserLogoutUseCase(
    override val dispatchers: Schedulers,
    override val socialSession: Pair<Any?, Any?>?,
    override val syncScheduler: SyncScheduler,
    override val userManager: UserManager,
    override val contactRepository: LoginRepository,
    override val contentResolver: ContentResolver,
    override val pushManager: PushManager,
    override val logoutListeners: List<LogoutListener>,
) : IdUseCase {

    /** The default user id kept by [setDefault]; null until one is set. */
    @Volatile
    var defaultUserId: Long? = null
        private set

    override suspend fun execute(userId: Long?): Result2<*> {
        return try {
            // coroutineScope returns only when the launched cleanup job has ended too.
            coroutineScope { LogoutLaunchCoroutine(this@UserLogoutUseCase, userId).invoke(this) }
            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    override fun setDefault(userId: Long?) {
        defaultUserId = userId
    }
}
