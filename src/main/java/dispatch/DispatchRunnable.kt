package dispatch

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import workcancel.WorkCancellation

/**
 * A piece of WorkManager bookkeeping that runs inside the caller's database transaction, chosen
 * by [caseIndex]: 11 cancels every unfinished work of the unique work named [workName].
 */
class DispatchRunnable(
    private val database: WorkDatabase,
    private val workName: String,
    private val manager: WorkManagerImpl,
    private val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            11 -> {
                // Each id is cancelled with the work that depends on it.
                for (workSpecId in database.workSpecDao().getUnfinishedWorkWithName(workName)) {
                    WorkCancellation.cancel(manager, workSpecId)
                }
            }
            else -> throw IllegalArgumentException("Unknown work action $caseIndex")
        }
    }
}
