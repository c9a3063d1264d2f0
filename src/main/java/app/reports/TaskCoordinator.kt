package app.reports

import app.lifecycle.DispatchRunnable
import com.google.android.datatransport.Transport
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The queue of crash reports waiting to be sent through [transport].
 */
class TaskCoordinator(@JvmField val transport: Transport<*>) {

    /**
     * Asks the transport to send the reports it has scheduled now, at the highest priority, and
     * waits up to two seconds for the send to end.
     */
    fun flushScheduledReports() {
        val latch = CountDownLatch(1)
        Thread(DispatchRunnable(1, this, latch)).start()
        try {
            latch.await(2, TimeUnit.SECONDS)
        } catch (interrupted: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }
}
