package syncmanager

import database.GeoSyncScheduler
import zalretix.ZalreTixResult

/**
 * Brings the geo database (cities, zones, maps) up to the latest geo version of the web service.
 */
interface GeoSyncManager {

    /** Runs one sync into the database of [scheduler] and tells how it went. */
    fun sync(scheduler: GeoSyncScheduler): ZalreTixResult
}
