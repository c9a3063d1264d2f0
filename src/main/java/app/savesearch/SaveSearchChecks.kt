package app.savesearch

import app.actions.UpdateSearchViewModel
import app.core.FilterCheckRepositories
import app.filter.SearchesCount
import app.galsatro.AppMapAdapter
import app.helpers.AesCrypto
import app.search7.Available
import it.mivenia.android.search.data.entity.Search
import search.repository.SearchRepository

/*
 * The checks the save and update search sheets run on a search before offering active search:
 * whether its area is one the area checks support, whether active search can be turned on, and
 * the choice already stored for it.
 */

/** Whether the area of [search] is one the area checks support; see [FilterCheckRepositories.checkSearch]. */
internal suspend fun FilterCheckRepositories.check(search: Search): Result<Boolean> = checkSearch(search)

/**
 * The active search choice stored for [search], asked when the sheet has none yet; null when the
 * search is not stored or has no choice. [totalResults] does not change the stored choice.
 */
@Suppress("UNUSED_PARAMETER")
internal fun AesCrypto.q(search: Search, totalResults: Int?): Boolean? {
    val id = search._id ?: return null
    return (holder as? SearchRepository)?.searchDao?.getById(id)?.isActiveSearchEnabled
}

/** The searches with active search on, against the most allowed, as the active search card shows them. */
internal val Available.details: SearchesCount
    get() = SearchesCount(max = activeSearchesCount.max, current = activeSearchesCount.count)

/** The area checks of the update sheet. */
internal val UpdateSearchViewModel.privilegesChecker: FilterCheckRepositories
    get() = resourceProvider

/** The active search availability check of the update sheet. */
internal val UpdateSearchViewModel.availabilityChecker: AppMapAdapter
    get() = dispatcher

/** Where the update sheet reads the stored active search choice. */
internal val UpdateSearchViewModel.activeSearchRepository: AesCrypto
    get() = notifier

/** Whether [search] is drawn on an area the area checks support; see [FilterCheckRepositories.isSearchAreaSupported]. */
internal suspend fun FilterCheckRepositories.isAreaSearch(search: Search): Result<Boolean> = isSearchAreaSupported(search)

/** The extra analytics parameters the sheet was opened with. */
internal val SaveSearchViewModelArgs.extraParams: java.util.HashMap<*, *>?
    get() = analytics

/** What opened the sheet (a button, a banner...). */
internal val SaveSearchViewModelArgs.entrySource: app.search4.SearchEntrySource
    get() = showSaveDialogTrigger

/** The number of results the search had when the sheet was opened; null when unknown. */
internal val SaveSearchViewModelArgs.totalCount: Int?
    get() = totalResults

/** The tracking info of the saved [search] (its server id is [remoteId]); null when it cannot be loaded. */
@Suppress("UNUSED_PARAMETER")
internal fun app.search7.SearchLoader.getTrackedSearch(search: Search, remoteId: String?): app.search4.SearchInfo? =
    findSavedSearch(search, search.locationRef)

/** The id the server knows the search by; null until it is synced. */
internal val Search.remoteId: String?
    get() = remote_id
