package app.concurrent

import app.crashmeta.ContactButtonPresenter
import app.crashstore.SessionMetadataStore

/**
 * A deferred write of crash reporting metadata; [kind] tells which: 8 writes the rollouts
 * [value] of the metadata [owner] to the files of its session.
 */
class IndexedRunnable(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val value: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            8 -> {
                val metadata = owner as ContactButtonPresenter
                (metadata.metaDataStore as SessionMetadataStore)
                    .writeRollouts(metadata.sessionIdentifier, value as List<*>)
            }
            else -> throw IllegalArgumentException("Unknown write kind $kind")
        }
    }
}
