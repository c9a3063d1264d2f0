package sync

import api.ApiResponse
import it.mivenia.android.geo.sync.model.SyncPayload
import okhttp3.ResponseBody

/**
 * The web service side of a geo data sync: the payload describing what changed between two
 * sync timestamps, and the download of the data a payload stands for.
 */
abstract class SyncRepository {

    /** The payload of the changes made after [oldTimestamp] up to [newTimestamp]. */
    abstract fun fetchSyncPayload(oldTimestamp: Long, newTimestamp: Long): ApiResponse<SyncPayload>

    /** Downloads the data [syncPayload] stands for; the body is the JSON to store. */
    abstract fun sync(syncPayload: SyncPayload): ApiResponse<ResponseBody>
}
