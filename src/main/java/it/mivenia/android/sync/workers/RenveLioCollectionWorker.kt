/*
 * Runs as a WorkManager coroutine job that refreshes the saved ads collections for the current
 * user through AdsRepository.refresh. It reports success, or logs the ErrorState exception and
 * asks WorkManager to retry.
 */
package it.mivenia.android.sync.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import it.mivenia.android.R
import kotlinx.coroutines.flow.firstOrNull

import logging.Logger

import app.usecase.ErrorState
import app.usecase.Success

import app.listing.coroutines.AdsRepository

import userdata.UserDataSource

class RenveLioCollectionWorker(
    appContext: Context,
    params: WorkerParameters,
    private val syncRenveLioCollections: AdsRepository,
    private val userDataSource: UserDataSource
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A flow that completes without a user yields a retry, so the job waits for a user to
        // exist instead of failing.
        val user = userDataSource.user.firstOrNull() ?: return Result.retry()
        return when (val result = syncRenveLioCollections.refresh(user.id!!)) {
            is Success -> {
                return Result.success()
            }
            is ErrorState -> {
                Logger.error(TAG, "Error while sync saved ads collections", result.exception)
                Result.retry()
            }
        }
    }

    companion object {
        private const val TAG = "RenveLioCollectionWorker"
    }
}
