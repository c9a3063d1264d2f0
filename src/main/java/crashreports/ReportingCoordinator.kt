package crashreports

import java.util.concurrent.Executor

/**
 * Keeps the crash reports not sent yet and hands them to [sender]. A report is persisted when it
 * is made, prepared (given the breadcrumbs logged before it) before sending, and dropped once
 * sent.
 */
class ReportingCoordinator(private val sender: ReportSender) {

    /** A crash report: the session it belongs to, what happened, and the breadcrumbs before it. */
    data class CrashReport(val sessionId: String, val description: String, val breadcrumbs: List<String> = emptyList())

    /** Sends one report; false when it could not be sent and must be kept for the next try. */
    fun interface ReportSender {
        fun send(report: CrashReport): Boolean
    }

    private val pending = ArrayList<CrashReport>()

    /** Keeps [report] until it is sent. */
    @Synchronized
    fun persistReport(report: CrashReport) {
        pending.add(report)
    }

    /** Gives the reports with no breadcrumbs yet the lines of [log]. */
    @Synchronized
    fun prepareReports(log: List<String>) {
        for (index in pending.indices) {
            val report = pending[index]
            if (report.breadcrumbs.isEmpty()) {
                pending[index] = report.copy(breadcrumbs = log)
            }
        }
    }

    /** The reports not sent yet. */
    @get:Synchronized
    val unsentReports: List<CrashReport>
        get() = ArrayList(pending)

    /**
     * Sends the reports of [sessionId] (all of them when null) on [executor]; each report sent is
     * dropped, one that fails stays for the next call.
     */
    fun sendReports(executor: Executor, sessionId: String?) {
        val reports = unsentReports.filter { sessionId == null || it.sessionId == sessionId }
        for (report in reports) {
            executor.execute {
                if (sender.send(report)) {
                    synchronized(this) { pending.remove(report) }
                }
            }
        }
    }
}
