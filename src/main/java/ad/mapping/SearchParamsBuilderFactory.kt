/*
 * Holds a Context, a GeoManager and an EnvironmentHelper and passes them to new
 * SearchParamsBuilder instances on demand.
 */
package ad.mapping

import android.content.Context
import app.search2.GeoManager
import app.summary.EnvironmentHelper

/**
 * Factory for Search Params Builder
 */
class SearchParamsBuilderFactory(
    val context: Context,
    val geoManager: GeoManager,
    val environmentHelper: EnvironmentHelper,
) {
    /**
     * Each call builds a new builder; a() and provide() delegate here, so every call to any of the
     * three returns a separate instance.
     */
    fun createSearchParamsBuilder(): SearchParamsBuilder {
        return SearchParamsBuilder(context, geoManager, environmentHelper)
    }

    /** Same as [createSearchParamsBuilder]. */
    fun a(): SearchParamsBuilder = createSearchParamsBuilder()

    /** Same as [createSearchParamsBuilder]. */
    fun provide(): SearchParamsBuilder = createSearchParamsBuilder()
}
