package storage

import android.content.Context
import app.settings.AdUseCase
import filters.FiltersManager
import filters.FiltersManagerFactory
import filters.LocalityFilterModel
import it.mivenia.android.search.data.entity.Search
import search2.KotlinFiltersRuntimeEnvironment
import search2.SearchComponentFactory

/** The stores the search screens read their searches' filters from. */
object StorageModule {

    /**
     * The filters of the searches, each search loaded into its own filter runtime environment;
     * [name] picks a named store and is null for the app's own.
     */
    @Suppress("UNUSED_PARAMETER")
    fun searchStore(context: Context, name: String?): FiltersManagerFactory =
        SearchFiltersStore(SearchComponentFactory(context.applicationContext))
}

/** Hands out one filter runtime environment of [factory] for each search whose filters are read. */
class SearchFiltersStore(private val factory: SearchComponentFactory) : FiltersManagerFactory {

    override fun create(): FiltersManager = EnvironmentFiltersManager(factory.createRuntimeEnvironment())
}

/** The filters of one search, as [environment] holds them once the search is loaded. */
private class EnvironmentFiltersManager(
    private val environment: KotlinFiltersRuntimeEnvironment,
) : FiltersManager {

    override fun applySearch(search: Search) = environment.loadSearch(search)

    override fun findFilter(key: String): AdUseCase? = environment.getFilterState()[key] as? AdUseCase

    override fun getCategory(): String? = environment.getFilterState()[KEY_CATEGORY]?.toString()

    override fun getLocalityFilter(): LocalityFilterModel? =
        environment.getFilterState().values.firstNotNullOfOrNull { it as? LocalityFilterModel }

    override fun toQueryParams(): Map<String, Any?> = environment.getFilterState()

    override fun close() = environment.close()

    private companion object {
        const val KEY_CATEGORY = "categoria"
    }
}
