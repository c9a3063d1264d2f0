package pushsync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.login2.UserManager
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import push.PushHandlers
import userdata.UserDataSource

/**
 * Sends the device's current push token to the push handlers (and so to the servers they
 * register it with) for the signed-in user. Without a user yet the work is retried; an anonymous
 * user has no token to register, which counts as done.
 */
class PushTokenWorker(
    appContext: Context,
    params: WorkerParameters,
    private val messaging: FirebaseMessaging,
    private val userDataSource: UserDataSource,
    private val userManager: UserManager,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        userDataSource.user.firstOrNull() ?: return Result.retry()
        if (!userManager.isLoggedIn()) {
            return Result.success()
        }
        val token = try {
            // Tasks.await blocks, so the token is read off the worker's dispatcher.
            withContext(Dispatchers.IO) { Tasks.await(messaging.token) }
        } catch (e: Exception) {
            return Result.retry()
        }
        if (token.isNullOrEmpty()) {
            return Result.retry()
        }
        for (handler in PushHandlers.handlers) {
            handler.sendRegistrationToServer(token)
        }
        return Result.success()
    }
}
