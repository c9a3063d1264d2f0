package crashreports

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * The crash reporter's controller: keeps the breadcrumb log (the last [MAX_LOG_LINES] lines, each
 * with its time since start), and through [reportingCoordinator] the reports to send on
 * [backgroundWorkers]. [unsentReportsHandled] completes once the reports left from earlier runs
 * have been dealt with at start-up.
 */
class ReportController(
    @JvmField val reportingCoordinator: ReportingCoordinator,
    @JvmField val backgroundWorkers: CrashWorkers = CrashWorkers(),
) {

    @JvmField
    val unsentReportsHandled = TaskCompletionSource<Void?>()

    private val log = ArrayDeque<String>()

    /** Appends [message], logged [timestamp] ms after start, dropping the oldest line when full. */
    @Synchronized
    fun writeToLog(timestamp: Long, message: String) {
        if (log.size == MAX_LOG_LINES) {
            log.removeFirst()
        }
        log.addLast("$timestamp $message")
    }

    /** The breadcrumb log, oldest line first. */
    @get:Synchronized
    val logLines: List<String>
        get() = log.toList()

    companion object {
        /** How many breadcrumb lines the log keeps. */
        const val MAX_LOG_LINES = 64

        /** Gives the reports waiting in [controller] the breadcrumbs logged so far. */
        @JvmStatic
        fun prepareReports(controller: ReportController) {
            controller.reportingCoordinator.prepareReports(controller.logLines)
        }
    }
}
