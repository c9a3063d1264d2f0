package workcancel

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import java.util.UUID

/**
 * Cancels work of a WorkManager by its id.
 */
object WorkCancellation {

    /**
     * Cancels the work [workSpecId] and the work that depends on it, stops it if it runs, and
     * lets the schedulers reschedule what is left.
     */
    @JvmStatic
    fun cancel(manager: WorkManagerImpl, workSpecId: String) {
        CancelWorkRunnable.forId(UUID.fromString(workSpecId), manager).run()
    }
}
