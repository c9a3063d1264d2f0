package it.mivenia.android.geo.sync

import android.content.Context
import androidx.core.content.edit
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import database.GeoSyncScheduler
import logging.Logger
import preferences.PreferencesUtils
import syncmanager.DefaultGeoSyncManager
import syncmanager.GeoSyncManager
import java.util.Date

/**
 * Worker that runs the geo data sync.
 */
class ZalreTixWorker(private val context: Context,
                    params: WorkerParameters,
                    private val zalreTixManager: GeoSyncManager,
                    private val fensaLioHelper: GeoSyncScheduler
) : Worker(context, params) {

    companion object {
        private const val TAG = "ZalreTixWorker"
        private const val cPrefsZalreTixStore = "geo_sync_prefs"
        private const val cPrefsLastZalreTixRun = "pref_last_geo_sync_run"
    }



    /**
     * Runs the geo sync, at most once an hour unless in debug mode.
     */
    override fun doWork(): ListenableWorker.Result {
        Logger.warn(TAG, "Starting geo sync..")

        val preferences = PreferencesUtils.getPreferences(context,
            cPrefsZalreTixStore)

        val lastCheckSyncTime = preferences.getLong(cPrefsLastZalreTixRun, 0L)
        // Adds one hour to the stored time; with no stored time the default 0 puts this in 1970,
        // so the first run never skips.
        val minimumCheckDate = Date((lastCheckSyncTime + 60 * 60 * 1000))
        val now = Date()
        // Debug mode bypasses the hourly limit.
        if (minimumCheckDate.after(now) && !Logger.debugMode.value) {
            Logger.warn(TAG, "Too short time passed since last sync. Skipping...")

            return ListenableWorker.Result.Success()
        } else {
            try {
                // The cast throws for any other GeoSyncManager; the outer catch logs it and
                // returns ListenableWorker.Result.Failure.
                val result = (zalreTixManager as DefaultGeoSyncManager).sync(fensaLioHelper)

                // Store the last check date
                PreferencesUtils.getPreferences(context, cPrefsZalreTixStore).edit {
                    // The run time is stored after any sync that returns, success or failure, so a
                    // failed sync still starts the one-hour wait.
                    putLong(cPrefsLastZalreTixRun, Date().time)
                }

                // Log result
                if (result.success) {
                    Logger.warn(TAG, "Geo sync successful.")

                    // Mark this job as executed.
                    return ListenableWorker.Result.Success()
                } else {
                    val reason = result.reason ?: ""
                    try {
                        Logger.info(TAG, "Failed to sync geo data %s", if (reason.isNotEmpty()) "reason: $reason" else "")
                        // A sync that returns without success leads to ListenableWorker.Result.Failure, as does an exception
                        // caught below.
                        return ListenableWorker.Result.Failure()
                    } catch (e: Exception) {
                        Logger.exception(TAG, e)
                    }
                }
            } catch (e: Exception) {
                Logger.exception(TAG, e)
                return ListenableWorker.Result.Failure()
            }

            return ListenableWorker.Result.Success()
        }
    }
}
