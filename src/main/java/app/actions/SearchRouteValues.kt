package app.actions

import app.navigation.OnSearchSaved
import app.navigation.OnSearchUpdated
import it.mivenia.android.search.data.entity.Search

/*
 * The searches the save and update routes carry, under the names the edit sheet reads them by
 * when it hands them back as its fragment result.
 */

/** The search that was saved. */
val OnSearchSaved.savedSearch: Search
    get() = search

/** The search that was updated. */
val OnSearchUpdated.updatedSearch: Search
    get() = search
