package searchtracking

import app.config.AppConfig
import core.AppDispatchers
import favorites.FavoritesSettings
import format.SurfaceFormatter
import helpers.ResultsPrefetcher

/**
 * The analytics of the search results, loaded ahead of the next page (as the view model's results
 * prefetcher): what [config] and the [searchComponent] allow, the saved searches of
 * [savedSearchRepository], the user's [favoritesSettings], the search of [searchStore] and the
 * surfaces as [surfaceFormatter] writes them, with the work on [dispatchers].
 */
class SearchResultsAnalytics(
    val config: AppConfig,
    val searchComponent: Any?,
    val savedSearchRepository: Any?,
    val favoritesSettings: FavoritesSettings,
    val searchStore: Any?,
    val surfaceFormatter: SurfaceFormatter,
    val dispatchers: AppDispatchers,
) : ResultsPrefetcher()
