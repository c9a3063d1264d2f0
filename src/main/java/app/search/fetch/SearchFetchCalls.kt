package app.search.fetch

import ads.AdRepository
import app.factory.ChannelFactory
import app.search7.SearchLoader
import app.search7.SearchLoaderFactory
import it.mivenia.android.search.data.entity.Search
import ui.filters.SearchResultsTitle

/*
 * What the search fetch reads from the ads repository and the search loaders.
 */

/**
 * The search loaders of the application, built on the context the repository's formatter holds
 * (the application's); each loader is closed after use.
 */
val AdRepository.loaderFactory: SearchLoaderFactory
    get() = ChannelFactory.createSearchLoaderFactory(adHelper.context)

/**
 * The title and subtitle of the first page of results of [search], its texts in [languageCode]
 * (the default language when empty); same as [SearchLoader.fetchSearchResponse].
 */
suspend fun SearchLoader.loadSearchFirstPage(search: Search, languageCode: String): SearchResultsTitle =
    fetchSearchResponse(search, languageCode)
