package app.validation

import app.search7.SearchLoaderFactory
import it.mivenia.android.search.data.entity.Search

/** Checks a search that comes from outside the app, such as a deeplink, before it is opened. */
object SearchValidation {

    /**
     * Whether [search] can be opened: its filters load into a search loader of [launcher] and run from
     * its location into the tracking info of a search.
     */
    @JvmStatic
    fun isValid(search: Search, launcher: SearchLoaderFactory): Boolean =
        launcher.createSearchLoader().use { loader -> loader.findSavedSearch(search, search.locationRef) != null }
}
