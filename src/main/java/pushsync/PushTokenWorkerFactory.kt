package pushsync

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.login2.UserManager
import com.google.firebase.messaging.FirebaseMessaging
import userdata.UserDataSource

/**
 * Builds the [PushTokenWorker] with its dependencies; for any other worker it returns null, so
 * that WorkManager asks the next factory.
 */
class PushTokenWorkerFactory(
    private val messaging: FirebaseMessaging,
    private val userDataSource: UserDataSource,
    private val userManager: UserManager,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == PushTokenWorker::class.java.name) {
            PushTokenWorker(appContext, workerParameters, messaging, userDataSource, userManager)
        } else {
            null
        }
}
