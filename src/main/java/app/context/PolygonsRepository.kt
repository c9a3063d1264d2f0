/*
 * Resolves polygon lists cache-first. Each getter returns the local result when ResultHelper finds
 * no problem in it. Otherwise it fetches from NetworkPolygonsRepository and writes a non-empty
 * successful network list back to the local cache before returning the network result.
 */
package app.context

import app.usecase.Result2
import app.usecase.Success
import result.ResultHelper

/**
 * Gets polygons that compose zones.
 */
class PolygonsRepository(
    private val localCache: PolygonRepository,
    private val remote: NetworkPolygonsRepository
) {
    suspend fun getMicropolygons(mapVersion: String, id: String): Result2<List<Polygon>> {
        // Try local cache.
        val local = localCache.fetchPolygons(mapVersion, id)
        // A null from findProblem means the local result is usable as it is.
        if (ResultHelper.findProblem(local) == null) {
            return local
        }

        // Nothing in local cache - check remote (network)
        val network = remote.fetchMicropolygons(mapVersion, id)

        // The emptiness check keeps the empty Success returned for an unsuccessful HTTP status out
        // of the cache, and an ErrorState is not written at all.
        if (network is Success && network.value.isNotEmpty()) {
            localCache.writeSecondarySource(mapVersion, id, network.value)
        }

        return network
    }

    suspend fun getZones(mapVersion: String, id: String): Result2<List<Polygon>> {
        // Try local cache.
        val local = localCache.getPolygons(mapVersion, id)
        if (ResultHelper.findProblem(local) == null) {
            return local
        }

        // Nothing in local cache - check remote (network)
        val network = remote.fetchZones(mapVersion, id)

        if (network is Success && network.value.isNotEmpty()) {
            // Zones are written to the primary source, while micropolygons go to the secondary
            // one.
            localCache.writePrimarySource(mapVersion, id, network.value)
        }

        return network
    }
}
