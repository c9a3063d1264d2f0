/*
 * Runs as a WorkManager coroutine job that syncs contacts for the current user. It reads the first
 * user emitted and passes that user's id to the repository. Success finishes the job, and
 * ErrorState is logged and turned into a retry.
 */
package it.mivenia.android.sync.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import contacts.ContactsRepository

import it.mivenia.android.R
import kotlinx.coroutines.flow.firstOrNull

import logging.Logger

import app.usecase.ErrorState
import app.usecase.Success

import userdata.UserDataSource

class ContactWorker(
    appContext: Context,
    params: WorkerParameters,
    private val contactsRepository: ContactsRepository,
    private val userDataSource: UserDataSource
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // If the flow completes without emitting a user, the job is retried rather than failed.
        val user = userDataSource.user.firstOrNull() ?: return Result.retry()
        return when (val result = contactsRepository.syncContacts(user.id!!)) {
            is Success -> {
                return Result.success()
            }
            is ErrorState -> {
                Logger.error(TAG, "Error while sync contacts", result.exception)
                Result.retry()
            }
        }
    }

    companion object {
        private const val TAG = "ContactWorker"
    }
}
