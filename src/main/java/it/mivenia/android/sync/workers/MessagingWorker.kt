package it.mivenia.android.sync.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.login2.UserRepository

import kotlinx.coroutines.flow.firstOrNull

import logging.Logger

import messaging.MessagingRepository

import app.usecase.ErrorState
import app.usecase.Success

import app.navigation.ServiceId

import userdata.UserDataSource

class MessagingWorker(
    appContext: Context,
    params: WorkerParameters,
    private val messagingRepository: MessagingRepository,
    private val userDataSource: UserDataSource,
    private val userManger: UserRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Without a user, retry instead of failing.
        val user = userDataSource.user.firstOrNull() ?: return Result.retry()

        val serviceId = ServiceId.MESSAGING_SERVICE_ID
        // Info is fetched only while messagingState is null; any set state makes the work retry.
        if (user.messagingState != null) {
            return Result.retry()
        }

        return when (val result = messagingRepository.getUserInfo(user)) {
            is Success<*> -> {
                val messagingUserInfo = result.data as it.mivenia.android.messaging.data.model.MessagingUserInfo
                val unreadThreads = messagingUserInfo.unreadThreads
                // Only the cached user gets the new unread count. With no cached user nothing is
                // saved, yet the work still reports success.
                val updatedUser = userManger.cachedUser?.apply {
                    this.unreadThreadsCount = unreadThreads
                }

                updatedUser?.let { userManger.saveUsers(it) }
                return Result.success()
            }
            is ErrorState -> {
                // A failed fetch leaves the stored unread count unchanged and retries.
                Logger.error(TAG, "Error while sync messaging info ", result.exception)
                Result.retry()
            }
        }
    }

    companion object {
        private const val TAG = "MessagingWorker"
    }
}
