package app.sync

import it.mivenia.android.geo.sync.model.SyncPayload
import network.ApiResponse2

/**
 * Where a geo entity sync reads its data from: the pages of entities changed since a version, and
 * the files a sync payload points to.
 */
abstract class SyncSource {

    /** The [page] of the entities changed since [sinceVersion]. */
    abstract fun fetchByRange(sinceVersion: Long, page: Long): ApiResponse2<*>

    /** The file at the url of [payload]. */
    abstract fun pushPayload(payload: SyncPayload): ApiResponse2<*>

    /** The name the sync logs this source under. */
    abstract val tag: String
}
