package app.geo.sync

import app.geo.zoneapi.MicrozoneApi
import app.wrapper.TargetWrapper
import geo.metro.MetroStationApi
import geo.province.api.ProvinceApi
import it.mivenia.android.geo.sync.model.SyncPayload
import k.TaggedDispatcher
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The two calls the geo sync makes to any geo entity web service: the entities changed in a
 * version range, and the file a sync payload points to.
 */
interface GeoSyncApi {

    /** The entities changed between [fromVersion] and [toVersion], for [nation]. */
    fun fetchByRange(fromVersion: String, toVersion: String, nation: String): Call<SyncPayload>

    /** The raw file at [url]. */
    fun fetchByUrl(url: String): Call<out ResponseBody?>

    companion object {

        /**
         * The calls of [service], a province, microzone or metro station web service; any other
         * service fails with IllegalArgumentException.
         */
        fun of(service: Any?): GeoSyncApi = when (service) {
            is GeoSyncApi -> service
            is ProvinceApi -> object : GeoSyncApi {
                override fun fetchByRange(fromVersion: String, toVersion: String, nation: String) =
                    service.syncProvinces(fromVersion, toVersion, nation)

                override fun fetchByUrl(url: String) = service.fetchProvinces(url)
            }
            is MicrozoneApi -> object : GeoSyncApi {
                override fun fetchByRange(fromVersion: String, toVersion: String, nation: String) =
                    service.syncMicrozones(fromVersion, toVersion, nation)

                override fun fetchByUrl(url: String) = service.fetchMicrozoneByUrl(url)
            }
            is MetroStationApi -> object : GeoSyncApi {
                override fun fetchByRange(fromVersion: String, toVersion: String, nation: String) =
                    service.syncStations(fromVersion, toVersion, nation)

                override fun fetchByUrl(url: String) = service.getStationByUrl(url)
            }
            else -> throw IllegalArgumentException("Not a geo sync web service: $service")
        }
    }
}

/** The province web service this wrapper holds, as the geo sync calls it. */
val TargetWrapper.api: GeoSyncApi
    get() = GeoSyncApi.of(target)

/** The metro station web service this dispatcher holds, as the geo sync calls it. */
val TaggedDispatcher.api: GeoSyncApi
    get() = GeoSyncApi.of(target)
