package crashreports

/**
 * Writes one breadcrumb ([message], logged [timestamp] ms after start) to the log of [core]'s
 * controller. [kind] 0 is a breadcrumb; any other kind is a custom key line, written the same way
 * with a "key " prefix.
 */
class BreadcrumbWriteTask(
    private val core: CrashReportCore,
    private val timestamp: Long,
    private val message: String,
    private val kind: Int,
) : Runnable {

    override fun run() {
        val line = if (kind == 0) message else "key $message"
        core.controller.writeToLog(timestamp, line)
    }
}
