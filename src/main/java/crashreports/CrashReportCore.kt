package crashreports

/**
 * The crash reporter's core as the breadcrumb sources see it: when the reporter started
 * ([startTime], ms), its workers, and the controller that keeps the log. It is the
 * [BreadcrumbLogger] those sources are registered with: each breadcrumb goes to the log.
 */
class CrashReportCore(
    @JvmField val controller: ReportController,
    @JvmField val startTime: Long = System.currentTimeMillis(),
) : BreadcrumbLogger {

    /** The workers of [controller]. */
    val crashWorkers: CrashWorkers
        get() = controller.backgroundWorkers

    /** Logs [breadcrumb] with its time since start, written on the disk worker. */
    override fun handleBreadcrumb(breadcrumb: String) {
        val timestamp = System.currentTimeMillis() - startTime
        crashWorkers.diskWriteWorker.submit(BreadcrumbWriteTask(this, timestamp, breadcrumb, 0))
    }
}
