package tasks

import android.app.ActivityManager
import android.content.Context
import app.anr.AnrDetector
import app.parcel2.FacebookSession

/**
 * A background task of the hang detector; [kind] 3 looks for this app's process among the ones
 * the activity manager reports as not responding.
 */
class DispatchTask(val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val activityManager = FacebookSession.context().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                AnrDetector.reportAnr(activityManager)
            }
        }
    }
}
