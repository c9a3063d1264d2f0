package common

import it.mivenia.android.geo.sync.model.SyncPayload
import network.ApiResponse2

/**
 * A geo entity repository the geo sync runs through: it asks the web service for the package of
 * a version range, downloads the package a [SyncPayload] points to, and stores the entities read
 * from it.
 */
abstract class AreaShape {

    /** The repository's name, as the sync logs it. */
    abstract fun getRepositoryName(): String

    /** Downloads the package [syncPayload] points to. */
    abstract fun fetchPayload(syncPayload: SyncPayload): ApiResponse2<*>

    /** Asks for the package that takes the entities from version [lastId] to [newId]. */
    abstract fun fetchRange(lastId: Long, newId: Long): ApiResponse2<*>

    /** Stores one entity read from a package, updating it when it is already stored. */
    abstract fun persist(entity: Any)
}
