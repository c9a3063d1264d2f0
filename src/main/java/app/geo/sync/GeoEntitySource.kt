/*
 * Picks, from the integer type fixed at construction, which of three repository APIs receives each
 * sync call. fetchByRange sends a version and page window, and pushPayload fetches a payload's
 * URL. Both run the call synchronously and return its response untouched, and tag reports which
 * repository was chosen.
 */
package app.geo.sync

import k.TaggedDispatcher
import app.microzone.ConsentStepHandler
import app.sync.GeoEntitySyncLimits
import app.sync.SyncSource
import app.wrapper.TargetWrapper
import it.mivenia.android.geo.sync.model.SyncPayload
import network.ApiResponse2

/**
 * [SyncSource] adapter for the three geo entity repositories.
 *
 * [type] selects the repository the calls go to: 0 for provinces, 1 for microzones,
 * any other value for metro stations.
 */
class GeoEntitySource(
    private val type: Int,
    outer: Any?,
    private val repository: Any,
) : SyncSource() {

    /**
     * Both numbers go out as decimal strings together with the fixed accept data type. If
     * repository is not the class that type selects, the cast throws ClassCastException.
     */
    override fun fetchByRange(
        sinceVersion: Long,
        page: Long,
    ): ApiResponse2<*> = when (type) {
        0 -> (repository as TargetWrapper).api.fetchByRange(
            sinceVersion.toString(),
            page.toString(),
            GeoEntitySyncLimits.SYNC_ACCEPT_DATA_TYPE,
        ).execute()
        1 -> (repository as ConsentStepHandler).api.fetchByRange(
            sinceVersion.toString(),
            page.toString(),
            GeoEntitySyncLimits.SYNC_ACCEPT_DATA_TYPE,
        ).execute()
        else -> (repository as TaggedDispatcher).api.fetchByRange(
            sinceVersion.toString(),
            page.toString(),
            GeoEntitySyncLimits.SYNC_ACCEPT_DATA_TYPE,
        ).execute()
    }

    /**
     * Only payload.url reaches the API; no other payload field is sent.
     */
    override fun pushPayload(
        payload: SyncPayload,
    ): ApiResponse2<*> = when (type) {
        0 -> (repository as TargetWrapper).api.fetchByUrl(payload.url).execute()
        1 -> (repository as ConsentStepHandler).api.fetchByUrl(payload.url).execute()
        else -> (repository as TaggedDispatcher).api.fetchByUrl(payload.url).execute()
    }

    /**
     * Uses the same branches as the calls above, so the tag matches the repository that type
     * routes to.
     */
    override val tag: String
        get() = when (type) {
            0 -> "ProvinceRepository"
            1 -> "MicrozoneManager"
            else -> "MetroStationRepository"
        }
}
