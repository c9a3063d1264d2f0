/*
 * Records an ANR report when this app's own process is listed as not responding. reportAnr walks
 * the activity manager's processes in error state, keeps only this uid's NOT_RESPONDING entries,
 * turns the main looper thread's stack into a JSON array string, and saves it with the entry's
 * short message through AppStateHolder. lastMsg is kept across calls, so every call must run on
 * one thread, such as the single-thread scheduler exposed below; the task object is exposed beside
 * it.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.crash.CrashShield
import appstate.AppStateHolder
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import reports.ResultHelper
import tasks.DispatchTask

object AnrDetector {
    /**
     * The uid of this process, compared with each error entry so that entries belonging to other
     * apps are ignored.
     */
    private val uid: Int = Process.myUid()
    private val handler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * The stack string of the last saved report, so the same stack is not saved twice in a row.
     */
    private var lastMsg: String = ""
    private val checkTask = DispatchTask(3)

    /** The single thread the ANR check is scheduled on. */
    val scheduler: ScheduledExecutorService
        get() = handler

    /** The ANR check, run periodically on [scheduler]. */
    val task: DispatchTask
        get() = checkTask

    @JvmStatic
    fun reportAnr(activityManager: ActivityManager) {
        // While CrashShield reports a crash for this class, the check does nothing at all.
        if (CrashShield.isCrashed(AnrDetector::class.java)) {
        } else {
            try {
                val processErrorStateInfoList = activityManager.processesInErrorState
                if (processErrorStateInfoList != null) {
                    for (errorStateInfo in processErrorStateInfoList) {
                        // Only entries that are NOT_RESPONDING and carry this process's uid lead
                        // to a stack capture.
                        if (errorStateInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && errorStateInfo.uid == uid) {
                            val mainLooper = Looper.getMainLooper()
                            val t = mainLooper.thread
                            val stackTrace = t.stackTrace
                            val jSONArray = JSONArray()
                            for (stackTraceElement in stackTrace) {
                                jSONArray.put(stackTraceElement.toString())
                            }
                            val str = jSONArray.toString()
                            // A stack is saved only when it differs from the last saved one and
                            // ResultHelper.isTrackedThread accepts the main thread.
                            if (str != lastMsg && ResultHelper.isTrackedThread(t)) {
                                lastMsg = str
                                AppStateHolder.create(errorStateInfo.shortMsg, str).save()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any throwable is handed to CrashShield for this class instead of being rethrown.
                CrashShield.recordCrash(AnrDetector::class.java, e)
            }
        }
    }
}
