/*
 * Pages ads for a search across the list of geohashes held in the shared AdUseCase state, starting
 * from the search's own geohash. initialize stores the params and clears all state. Each loadAds
 * loads the geohash list if needed, then requests pages from repository.k. It moves the offset
 * forward within a geohash and switches geohash when one runs out, until the batch target is met
 * or the list is empty. Ads from the own geohash are kept so that requests for other geohashes can
 * pass them as an exclusion list.
 */
package app.search.loading

import app.logging2.Logger3
import app.markers.AdListWrapper
import app.params.LoadParams
import app.request.GeoHashRequest
import app.request.RequestSource
import app.settings.AdUseCase
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import app.util.orDefault
import com.google.firebase.messaging.x_2
import retrofit2.HttpException

class GeoHashProximityStrategy(
    private val geoHashState: AdUseCase,
    private val repository: x_2
) : LoadingStrategy {
    /**
     * Tracks the number of ads loaded for the current geohash
     */
    private var loadedCount = 0

    /**
     * Stores the ads loaded from the search's own geohash, excluded when loading from other geohashes
     */
    private val collectedAds = mutableListOf<AdInfo>()
    private var params: LoadParams? = null

    /**
     * Must run before loadAds, which otherwise fails in checkNotNull. Clearing isGeoHashesLoaded
     * makes the next loadAds reload the geohash list for the new params.
     */
    override fun initialize(params: LoadParams) {
        this.params = params
        geoHashState.reset()
        geoHashState.isGeoHashesLoaded = false
        collectedAds.clear()
        loadedCount = 0
    }

    override suspend fun loadAds(): Result2<*> {
        val params = checkNotNull(this.params) { "Call initialize first to provide loading params" }
        if (!geoHashState.isGeoHashesLoaded) {
            geoHashState.loadGeoHashes(params.search, params.geoHash)
        }
        // An empty list at the start of a call means every geohash is done, so an empty Success is
        // returned instead of the error at the end of the method.
        if (geoHashState.geoHashes.isEmpty()) {
            Logger3.warn(
                TAG,
                "Search completed! All ads from GeoHashes have been loaded"
            )
            return Success(emptyList<AdInfo>())
        }

        // A non-refresh load whose own geohash has adsCount 1 wants 1 ad, and any other load wants
        // 5. The count rises by whole pages, so a single page of 8 ads ends a 5-ad batch and all 8
        // are returned.
        val target = if (params.geoHash.adsCount == 1 && !params.isRefresh) 1 else 5
        var fetchedSoFar = 0
        val items = mutableListOf<AdInfo>()
        while (fetchedSoFar < target) {
            if (geoHashState.geoHashes.isEmpty()) {
                break
            }

            // If this entry is null, a null geohash is sent, and newLocation is false unless the
            // search's own geohash is also null.
            val current = geoHashState.geoHashes[geoHashState.currentGeoHash]

            val newLocation = (current?.geoHash == params.geoHash.geoHash)

            val excludeList = if (newLocation) null else collectedAds

            Logger3.debug(
                TAG,
                "Loading from GeoHash ${current?.geoHash} with offset $loadedCount"
            )

            val result = repository.k(
                GeoHashRequest(
                    params.search,
                    params.filters,
                    loadedCount,
                    current?.geoHash,
                    excludeList,
                    RequestSource
                )
            )

            when (result) {
                is Success<*> -> {
                    val (ads) = result.value as AdListWrapper

                    Logger3.debug(
                        TAG,
                        "${ads.size} successfully loaded from $current"
                    )
                    loadedCount += ads.size
                    if (newLocation) {
                        collectedAds.addAll(ads)
                    }

                    val currentGeoHash = geoHashState.geoHashes[geoHashState.currentGeoHash]
                    // Example: with adsCount 12 and loadedCount 10 after a non-empty page, hasMore
                    // is true. An empty page always ends the geohash.
                    val targetCount = orDefault(currentGeoHash?.adsCount)

                    val hasMore = loadedCount < targetCount && ads.isNotEmpty()

                    // A used-up geohash sends the offset back to 0. For the own geohash, a refresh
                    // moves to the next entry and other loads call reset. Any other geohash moves
                    // to the next entry.
                    if (newLocation && !hasMore) {
                        if (params.isRefresh) {
                            geoHashState.moveToNextGeoHash()
                        } else {
                            geoHashState.reset()
                        }
                        loadedCount = 0
                    } else if (!newLocation && !hasMore) {
                        geoHashState.moveToNextGeoHash()
                        loadedCount = 0
                    }

                    fetchedSoFar += ads.size
                    items.addAll(ads)
                }

                is ErrorState -> {
                    val error = result.exception

                    Logger3.error(
                        TAG,
                        "Error while load ads from GeoHash ${current?.geoHash}",
                        error
                    )

                    // A 5xx response ends the call at once with that error and drops ads already
                    // gathered in this call. Other errors are handled like a used-up geohash, and
                    // the loop goes on.
                    if (error is HttpException && (error.code() in 500..599)) {
                        return ErrorState(error)
                    }

                    if (params.isRefresh) {
                        geoHashState.moveToNextGeoHash()
                    } else {
                        geoHashState.reset()
                    }
                    loadedCount = 0
                }
            }
        }

        if (items.isNotEmpty()) {
            return Success(items)
        }
        return ErrorState(Exception("No ads founds in current area"))
    }

    companion object {
        private const val TAG = "LoadByGeoHashProximityStrategy"
    }
}
