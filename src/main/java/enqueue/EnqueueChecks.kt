package enqueue

import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.checkContentUriTriggerWorkerLimits
import workimpl.WorkChain

/** Checks made before a chain of work requests is written to the database. */
object EnqueueChecks {

    /**
     * Throws when enqueueing [chain] would take the number of workers with content URI triggers
     * past the limit of [configuration].
     */
    @JvmStatic
    fun validateLimits(database: WorkDatabase, configuration: Configuration, chain: WorkChain) {
        checkContentUriTriggerWorkerLimits(database, configuration, chain.continuation)
    }
}
