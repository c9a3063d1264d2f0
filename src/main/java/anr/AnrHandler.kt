package anr

import app.anr.AnrReporter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Switch for ANR reporting: [enabled] is set once when reporting is turned on, and
 * [sendPendingReports] uploads the ANR reports stored on disk from earlier runs.
 */
object AnrHandler {

    /** Shared with [AnrReporter], so the flag is the same whichever entry point sets it. */
    @JvmField
    val enabled: AtomicBoolean = AnrReporter.reporting

    @JvmStatic
    fun sendPendingReports() {
        AnrReporter.sendAnrReports()
    }
}
