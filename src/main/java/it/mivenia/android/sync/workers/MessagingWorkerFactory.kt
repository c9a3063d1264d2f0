package it.mivenia.android.sync.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.login2.UserRepository
import messaging.MessagingRepository
import userdata.UserDataSource

/**
 * Builds the [MessagingWorker] with its dependencies, the messaging repository taken from
 * [messagingRepository] when the worker is made; for any other worker it returns null, so that
 * WorkManager asks the next factory.
 */
class MessagingWorkerFactory(
    private val messagingRepository: () -> MessagingRepository,
    private val userDataSource: UserDataSource,
    private val userRepository: UserRepository,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == MessagingWorker::class.java.name) {
            MessagingWorker(appContext, workerParameters, messagingRepository(), userDataSource, userRepository)
        } else {
            null
        }
}
