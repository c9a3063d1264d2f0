package workutils

import androidx.work.Logger
import androidx.work.impl.utils.EnqueueRunnable
import workimpl.WorkChain

/** Writes a chain of work requests to the WorkManager database. */
object EnqueueRunner {

    /** The log tag WorkManager uses for enqueueing. */
    @JvmField
    val TAG: String = Logger.tagWithPrefix("EnqueueRunnable")

    /** Adds the requests of [chain] to the database; true when work must be scheduled. */
    @JvmStatic
    fun addToDatabase(chain: WorkChain): Boolean = EnqueueRunnable(chain.continuation).addToDatabase()
}
