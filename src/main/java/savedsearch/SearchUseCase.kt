package savedsearch

/**
 * Runs the searches of the ads list: the app [config] and feature [flags], the signed-in user
 * ([users]), the ads [dataSource], the [filters] chosen, the user's [preferences], on the
 * [dispatchers] given.
 */
class SearchUseCase(
    val config: app.config.AppConfig,
    val flags: app.core.ProfileHelper,
    val users: Any?,
    val dataSource: listing.AdsDataSource,
    val filters: Any?,
    val preferences: preferences.SearchPreferences,
    val dispatchers: app.delegate.BatchSizer,
)
