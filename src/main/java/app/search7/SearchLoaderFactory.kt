package app.search7

import app.login2.UserManager
import app.shared.TypedHelper
import search2.SearchComponentFactory

/**
 * Factory that creates [SearchLoader] instances.
 */
class SearchLoaderFactory(
    private val filtersRuntimeEnvironmentFactory: SearchComponentFactory,
    private val nameFormatter: TypedHelper,
    private val userSession: UserManager,
) {

    /**
     * Allocate new instance of [SearchLoader].
     */
    fun createSearchLoader() = SearchLoader(
       filtersRuntimeEnvironmentFactory,
        nameFormatter,
        userSession
    )

    /** Same as [createSearchLoader]: a loader to be closed after use. */
    fun open(): SearchLoader = createSearchLoader()

    /** Same as [createSearchLoader]. */
    fun get(): SearchLoader = createSearchLoader()

    /** Same as [createSearchLoader]: a loader to be closed after use. */
    fun create(): SearchLoader = createSearchLoader()

    /** A new filter runtime environment, to be closed after use. */
    fun getRuntime(): search2.KotlinFiltersRuntimeEnvironment = filtersRuntimeEnvironmentFactory.createRuntimeEnvironment()
}
