package syncmanager

import android.content.Context
import database.GeoSyncScheduler
import datasources.IndexedSource
import defaultmappers.DefaultMapper
import geo.version.api.LastVersionApi
import geodata.GeoEntityStore
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.maps.domain.model.Maps
import it.mivenia.android.geo.sync.model.SyncPayload
import it.mivenia.android.geo.zone.domain.model.Zone
import logging.Logger
import model.CompositeHolder
import okhttp3.ResponseBody
import retrofit2.Response
import app.usecase.AppServiceLocator
import zalretix.ZalreTixResult

/**
 * The geo sync: asks the web service for the latest geo version and, when it is newer than the
 * synced one, downloads the city, zone and map packages between the two versions and stores
 * their entities, all in one transaction of the geo database. The stores and mappers are set
 * by the application before the first run.
 */
class DefaultGeoSyncManager : GeoSyncManager {

    /** The local geo database (first) and the geo version web service (second). */
    var repository: CompositeHolder? = null

    /** The zone store. */
    internal var remoteMapper: GeoEntityStore? = null

    /** Reads the map packages. */
    var regionMapper: DefaultMapper? = null

    /** The city store. */
    internal var localMapper: GeoEntityStore? = null

    /** The map store. */
    internal var cacheMapper: GeoEntityStore? = null

    /** Spare package reader; no province store is synced. */
    var provinceMapper: DefaultMapper? = null

    /** Reads the city packages. */
    var cityMapper: DefaultMapper? = null

    /** Reads the zone packages. */
    var zoneMapper: DefaultMapper? = null

    override fun sync(scheduler: GeoSyncScheduler): ZalreTixResult {
        val versionApi = ((repository ?: return failure("No geo repository")).second as IndexedSource)
            .source as LastVersionApi
        val versionResponse = versionApi.getLastGeoVersion().execute()
        val versions = versionResponse.body()?.versions
        if (!versionResponse.isSuccessful || versions == null || versions.isEmpty()) {
            return failure("Cannot get last geo version, response code: ${versionResponse.code()}")
        }
        val lastVersion = versions.max()
        val preferences = AppServiceLocator.provider
            .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val syncedVersion = preferences.getLong(KEY_SYNCED_VERSION, 0L)
        if (lastVersion <= syncedVersion) {
            Logger.info(TAG, "Geo data already at version %s", lastVersion)
            return ZalreTixResult(success = true, isSyncPerformed = false)
        }
        val parts = listOf(
            Triple(localMapper, cityMapper, City::class.java),
            Triple(remoteMapper, zoneMapper, Zone::class.java),
            Triple(cacheMapper, regionMapper, Maps::class.java)
        )
        // Every package is downloaded before anything is written, so a failed download leaves
        // the database as it was.
        val entities = ArrayList<Pair<GeoEntityStore, Any>>()
        for ((store, mapper, type) in parts) {
            if (store == null || mapper == null) return failure("Geo sync not configured for ${type.simpleName}")
            val rangeResponse: Response<*> = store.fetchRange(syncedVersion, lastVersion)
            val payload = rangeResponse.body() as? SyncPayload
            if (!rangeResponse.isSuccessful || payload == null) {
                return failure("Cannot get ${store.getRepositoryName()} sync package, response code: ${rangeResponse.code()}")
            }
            val packageResponse: Response<*> = store.fetchPayload(payload)
            val text = (packageResponse.body() as? ResponseBody)?.string()
            if (!packageResponse.isSuccessful || text == null) {
                return failure("Cannot download ${store.getRepositoryName()} sync package, response code: ${packageResponse.code()}")
            }
            mapper.map(text, type).forEach { entity -> entities.add(Pair(store, entity)) }
        }
        scheduler.database.runInTransaction {
            for ((store, entity) in entities) store.persist(entity)
        }
        preferences.edit().putLong(KEY_SYNCED_VERSION, lastVersion).apply()
        return ZalreTixResult(success = true, isSyncPerformed = true)
    }

    private fun failure(reason: String): ZalreTixResult {
        Logger.warn(TAG, reason)
        return ZalreTixResult(success = false, isSyncPerformed = false, reason = reason)
    }

    internal companion object {
        const val TAG = "GeoSyncManager"
        const val PREFERENCES_NAME = "geo_sync_prefs"
        const val KEY_SYNCED_VERSION = "pref_geo_synced_version"
    }
}
