package search

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs the ads search of a list: reported ads from [reportStore] are left out, texts come from
 * [resources], limits from [config], the ads from [repository]; [isMap] when the results show on
 * a map.
 */
class SearchController(
    val reportStore: android.content.SharedPreferences,
    val resources: resources.ResourceProvider,
    val config: app.config.AppConfig,
    val repository: ad2.AdRepository,
    val isMap: Boolean,
)

/** The search controller of an ads list; see [SearchController]. */
fun provideSearchController(
    reportStore: android.content.SharedPreferences,
    resources: resources.ResourceProvider,
    config: app.config.AppConfig,
    repository: ad2.AdRepository,
    isMap: Boolean,
): SearchController = SearchController(reportStore, resources, config, repository, isMap)

/** The filters the ads list searches with, starting from [initial] (none when null). */
@Suppress("UNUSED_PARAMETER")
fun provideFilterRepository(context: Context, initial: Any?): MutableStateFlow<Any?> = MutableStateFlow(initial)
