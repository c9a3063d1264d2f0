package app.account

import android.content.ContentResolver
import app.di.Schedulers
import app.login2.LogoutListener
import app.login2.UserManager
import app.sync2.SyncScheduler
import app.usecase.Result2

/**
 * The user logout use case ("UserLogoutUseCase" in its logs): [execute] signs the user out, and
 * its properties are the collaborators the logout steps ([LogoutLaunchCoroutine],
 * [LogoutCoroutine]) read: the social session, the scheduled syncs, the users, the remote logout,
 * the content observers, the push registration and the logout listeners.
 */
interface IdUseCase {

    /** The dispatchers the logout runs on; every step runs on [Schedulers.io]. */
    val dispatchers: Schedulers

    /**
     * The social sign-in session still open, as its view and the holder that releases it; null
     * when the user did not sign in with a social account.
     */
    val socialSession: Pair<Any?, Any?>?

    /** The background syncs, all cancelled at logout. */
    val syncScheduler: SyncScheduler

    /** The signed-in and anonymous users, swapped at logout. */
    val userManager: UserManager

    /** The account endpoints the remote logout is sent to. */
    val contactRepository: LoginRepository

    /** Notified so that the contacts and saved searches reload for the anonymous user. */
    val contentResolver: ContentResolver

    /** The push registration, made again under the anonymous user. */
    val pushManager: PushManager

    /** Told last, once the user is signed out. */
    val logoutListeners: List<LogoutListener>

    /**
     * Signs out the user [userId] (a null id skips the remote logout, the local one still runs):
     * a Success once done, an ErrorState holding the failure; cancellation is passed on.
     */
    suspend fun execute(userId: Long?): Result2<*>

    /**
     * Keeps [userId] as the default user id, the one the next sign-in starts from, so that it
     * survives a failed login attempt.
     */
    fun setDefault(userId: Long?)
}
