/*
 * Supplies the network hooks of AreaShape for metro lines: a sync request over an id range yields
 * a SyncPayload, whose url is then used to fetch the response body through the same
 * service.lineApi.
 */
package app.metro2

import app.config.AppConfig
import app.geo.AreaShape
import app.geo.CursorUtils
import app.helpers.CountryHelper
import app.network.ApiResponse
import k.ActivityViewModelHolder
import geo.metro.MetroPolylinesDataSource
import it.mivenia.android.geo.sync.model.SyncPayload

class MetroLineRepository(
    val lineSource: AppConfig,
    countryHelper: CountryHelper,
    val lineCache: ActivityViewModelHolder,
    val service: MetroPolylinesDataSource,
) : AreaShape() {

    /**
     * Bounds are sent as decimal strings, e.g. 100 becomes "100", along with
     * CursorUtils.getDefaultCountry().
     */
    override fun sendSyncRequest(lowId: Long, highId: Long): ApiResponse<SyncPayload> =
        service.lineApi.requestSync(lowId.toString(), highId.toString(), CursorUtils.getDefaultCountry()).execute()

    override fun buildSyncResponse(syncPayload: SyncPayload): ApiResponse<okhttp3.ResponseBody> =
        service.lineApi.fetchPayload(syncPayload.url).execute()

    override fun getLogTag(): String = "MetroLineRepository"
}
