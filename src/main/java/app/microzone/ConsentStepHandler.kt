package app.microzone

import app.geo.sync.GeoSyncApi

/**
 * The microzone store of the geo sync, under the name the sync source uses: it holds the
 * microzone web service ([service]) the sync fetches through.
 */
class ConsentStepHandler(@JvmField val service: Any?) {

    /** The microzone web service, as the geo sync calls it. */
    val api: GeoSyncApi
        get() = GeoSyncApi.of(service)
}
