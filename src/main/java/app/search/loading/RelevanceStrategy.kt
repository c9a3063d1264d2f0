/*
 * Pages ads for a search from its own geohash only, and on refresh it then goes on with a null
 * geohash that excludes the ads already seen there. initialize must run first to store the params
 * and reset the offset, current geohash, collected ads and exhausted flag. Each loadAds then
 * requests pages from repository.k until the batch target is met or the search is exhausted. The
 * exhausted flag lasts between calls, so once it is set every later loadAds returns an empty
 * Success until initialize runs again.
 */
package app.search.loading

import app.logging2.Logger3
import app.markers.AdListWrapper
import app.params.LoadParams
import app.request.GeoHashRequest
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import com.google.firebase.messaging.x_2

class RelevanceStrategy(
    private val repository: x_2
) : LoadingStrategy {
    private var loadedCount = 0
    private var currentGeoHash: String? = null
    private var exhausted = false
    private val collectedAds = mutableListOf<AdInfo>()
    private var params: LoadParams? = null

    override fun initialize(params: LoadParams) {
        this.params = params
        currentGeoHash = params.geoHash.geoHash
        collectedAds.clear()
        exhausted = false
        loadedCount = 0
    }

    override suspend fun loadAds(): Result2<*> {
        val params = checkNotNull(this.params) { "Call initialize first to provide loading params" }

        if (exhausted) {
            Logger3.warn(
                TAG,
                "Search completed! All ads from search are have been loaded",
            )
            return Success(emptyList<AdInfo>())
        }

        val target = if (params.geoHash.adsCount == 1 && !params.isRefresh) 1 else 5
        var fetchedSoFar = 0
        val items = mutableListOf<AdInfo>()

        while (fetchedSoFar < target && !exhausted) {
            val newLocation = (currentGeoHash == params.geoHash.geoHash)

            val excludeList = if (newLocation) null else collectedAds

            Logger3.debug(
                TAG,
                "Loading from GeoHash $currentGeoHash with offset $loadedCount"
            )

            val result = repository.k(
                GeoHashRequest(
                    params.search,
                    params.filters,
                    loadedCount,
                    currentGeoHash,
                    excludeList,
                    null
                )
            )

            when (result) {
                is Success<*> -> {
                    val (ads) = result.value as AdListWrapper

                    Logger3.debug(
                        TAG,
                        "${ads.size} successfully loaded from $currentGeoHash"
                    )
                    loadedCount += ads.size
                    if (newLocation) {
                        collectedAds.addAll(ads)
                    }

                    // Example: adsCount 12 with pages of 5, 5 and 2 gives loadedCount 5, 10 and
                    // 12, so the third page ends the own geohash. Once currentGeoHash is null,
                    // newLocation stays false, and from then on only an empty page sets exhausted.
                    val hasMore = loadedCount < params.geoHash.adsCount && ads.isNotEmpty()
                    if (newLocation && !hasMore) {
                        loadedCount = 0
                        currentGeoHash = null
                        if (!params.isRefresh) {
                            exhausted = true
                        }
                    }

                    if (ads.isEmpty()) {
                        exhausted = true
                    }

                    fetchedSoFar += ads.size
                    items.addAll(ads)
                }

                is ErrorState -> {
                    // Any error returns at once and drops ads gathered earlier in this call.
                    Logger3.error(
                        TAG,
                        "Error while load ads",
                        null
                    )
                    return ErrorState(result.exception)
                }
            }
        }
        // Empty items means the loop stopped through exhausted without finding ads. This is
        // reported as an error, unlike the empty Success of a call that starts already exhausted.
        if (items.isNotEmpty()) {
            return Success(items)
        }
        return ErrorState(Exception("No ads founds in current area"))
    }

    companion object {
        private const val TAG = "LoadByRelevanceStrategy"
    }
}
