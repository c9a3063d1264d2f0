package app.crashmeta

import app.crashstore.SessionMetadataStore
import app.rollouts.RolloutsHolder
import app.workers.WorkerSet
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * The metadata attached to the crash reports of the session [sessionIdentifier]: the [userId]
 * (marked while not yet written), the [rolloutsState], the [metaDataStore] the files are written
 * to and the [backgroundWorkers] that write them.
 */
class ContactButtonPresenter(
    @JvmField val sessionIdentifier: String,
    @JvmField val metaDataStore: SessionMetadataStore,
    @JvmField val backgroundWorkers: WorkerSet,
) {
    /** The id of the user, if one is set. */
    @JvmField
    val userId = AtomicMarkableReference<String?>(null, false)

    /** The rollouts the app takes part in; at most 128 are kept. */
    @JvmField
    val rolloutsState = RolloutsHolder(128)
}
