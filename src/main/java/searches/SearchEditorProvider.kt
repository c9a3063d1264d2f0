package searches

import app.search7.SearchLoader
import app.search7.SearchLoaderFactory
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.entity.Search
import java.io.Closeable

/**
 * Hands out a [SearchEditor] for each change made to a search; close it once done.
 */
class SearchEditorProvider(val loaderFactory: SearchLoaderFactory) {

    /** A new editor, with its own filter runtime. */
    fun create(): SearchEditor = SearchEditor(loaderFactory.createSearchLoader())
}

/**
 * Changes a search through the filter runtime.
 */
class SearchEditor(private val loader: SearchLoader) : Closeable {

    /**
     * A new search with the filters of [search] and [location] as its place, named after its last
     * view; null when no user is signed in.
     */
    fun applyLocation(search: Search, location: Location): Search? = loader.applySearchLocation(search, location)

    override fun close() = loader.close()
}
