package jobs

import android.app.job.JobScheduler
import android.content.Context
import androidx.annotation.RequiresApi

/** The platform job scheduler of WorkManager's own job namespace (API 34 and above). */
object NamespacedJobs {

    /** The namespace WorkManager schedules its jobs in. */
    const val NAMESPACE = "androidx.work.systemjobscheduler"

    /** The job scheduler of this context, limited to WorkManager's namespace. */
    @JvmStatic
    @RequiresApi(34)
    fun scheduler(context: Context): JobScheduler =
        checkNotNull(context.getSystemService(JobScheduler::class.java)).forNamespace(NAMESPACE)
}
