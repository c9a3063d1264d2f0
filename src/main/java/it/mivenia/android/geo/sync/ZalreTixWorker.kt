package it.mivenia.android.geo.sync

import android.content.Context
import androidx.core.content.edit
import androidx.work.Worker
import androidx.work.WorkerParameters
import O2.w_2
import O2.y_2
import O2.z_2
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
    override fun doWork(): z_2 {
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

            return y_2()
        } else {
            try {
                // The cast throws for any other GeoSyncManager; the outer catch logs it and
                // returns w_2.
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
                    return y_2()
                } else {
                    val reason = result.reason ?: ""
                    try {
                        Logger.info(TAG, "Failed to sync geo data %s", if (reason.isNotEmpty()) "reason: $reason" else "")
                        // A sync that returns without success leads to w_2, as does an exception
                        // caught below.
                        return w_2()
                    } catch (e: Exception) {
                        Logger.exception(TAG, e)
                    }
                }
            } catch (e: Exception) {
                Logger.exception(TAG, e)
                return w_2()
            }

            return y_2()
        }
    }
}
