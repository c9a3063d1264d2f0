/*
 * Answers sync calls with fixed successful results and makes no request. Fetching gives an empty
 * JSON array with region "fake", and sync gives a "[]" body.
 */
package app.geo.sync2

import api.ApiResponse
import it.mivenia.android.geo.sync.model.SyncPayload
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import sync.SyncRepository

class FakeSyncRepository : SyncRepository() {

    /**
     * Both timestamps are ignored. A new body is built on each call, so each returned source
     * starts unread.
     */
    override fun fetchSyncPayload(
        oldTimestamp: Long, newTimestamp: Long
    ): ApiResponse<SyncPayload> {
        return ApiResponse.success(
            SyncPayload(
                zonesJson = "[]".toResponseBody("application/json".toMediaType()).source(),
                region = "fake"
            )
        )
    }

    override fun sync(syncPayload: SyncPayload): ApiResponse<ResponseBody> {
        return ApiResponse.success("[]".toResponseBody("application/json".toMediaType()))
    }

}
