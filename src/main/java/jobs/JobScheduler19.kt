package jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.work.impl.background.systemjob.SystemJobService

/**
 * The platform job scheduler calls WorkManager makes on API 23 and above, for the jobs it
 * scheduled through its own job service.
 */
object JobScheduler19 {

    private const val TAG = "SystemJobScheduler"

    /**
     * The pending jobs of this app that run through WorkManager's job service. Null when the
     * platform fails to list them, which happens on some devices.
     */
    @JvmStatic
    fun pendingJobs(context: Context, jobScheduler: JobScheduler?): List<JobInfo>? {
        val jobs = try {
            jobScheduler?.allPendingJobs
        } catch (throwable: Throwable) {
            Log.e(TAG, "getAllPendingJobs() is not reliable on this device.", throwable)
            null
        } ?: return null
        val service = ComponentName(context, SystemJobService::class.java)
        return jobs.filter { it.service == service }
    }

    /** Cancels the job with [id]; a failing platform call is logged and otherwise ignored. */
    @JvmStatic
    fun cancelJob(jobScheduler: JobScheduler?, id: Int) {
        try {
            jobScheduler?.cancel(id)
        } catch (throwable: Throwable) {
            Log.e(TAG, "Exception while trying to cancel job ($id)", throwable)
        }
    }
}
