package agency

import app.usecase.Result2
import app.search.ads.SearchAdsResult
import it.mivenia.android.search.data.entity.Search

/** The agency screens' repository of agencies and their ads: [app.search.agency.SearchRepository]. */
typealias AgencyRepository = app.search.agency.SearchRepository

/**
 * Runs [search] as a fresh search at page [page], skipping the pages in [seenPages] that are
 * already stored; same as [app.search.agency.SearchRepository.searchAds].
 */
suspend fun AgencyRepository.searchAgencies(search: Search, page: Int, seenPages: List<*>?): Result2<SearchAdsResult> =
    searchAds(search, page, seenPages.orEmpty().filterIsInstance<Int>())

/**
 * Runs the saved [search] (one with an id) at page [page] through the agency's ads, skipping the
 * pages in [seenPages]; same as [app.search.agency.SearchRepository.searchAgencyAds].
 */
suspend fun AgencyRepository.searchSavedAgencies(search: Search, page: Int, seenPages: List<*>?): Result2<SearchAdsResult> =
    searchAgencyAds(search, page, seenPages.orEmpty().filterIsInstance<Int>())
