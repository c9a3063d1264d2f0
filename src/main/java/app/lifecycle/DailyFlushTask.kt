package app.lifecycle

import com.facebook.appevents.AppEventQueue
import com.facebook.internal.FetchedAppSettingsManager

/**
 * The app event logger's daily task: refreshes the Facebook app settings of every app that has
 * events queued, so server-side changes reach the logger at least once a day. [kind] is the task
 * number the logger schedules it under (10).
 */
class DailyFlushTask(val kind: Int) : Runnable {

    override fun run() {
        // The ids are copied first so the queue may change while the settings are fetched.
        val applicationIds = HashSet<String>()
        for (accessTokenAppId in AppEventQueue.getKeySet()) {
            applicationIds.add(accessTokenAppId.applicationId)
        }
        for (applicationId in applicationIds) {
            FetchedAppSettingsManager.queryAppSettings(applicationId, true)
        }
    }
}
