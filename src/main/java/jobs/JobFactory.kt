package jobs

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** Makes the jobs that scopes of the app run their work under. */
object JobFactory {

    /** A new supervisor job: a failing child does not cancel the job or its other children. */
    @JvmStatic
    fun create(): WorkHandle = SupervisorHandle(SupervisorJob())

    private class SupervisorHandle(job: CompletableJob) : WorkHandle, CompletableJob by job
}
