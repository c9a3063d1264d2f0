/*
 * Runs a search through a SearchLoader that is closed afterwards, and holds a shared dd/MM/yyyy
 * date format.
 */
package app.search7

import app.search4.SearchInfo
import it.mivenia.android.search.data.entity.Search
import java.text.SimpleDateFormat

object SearchUtils {

    fun performSearch(searchLoader: SearchLoader, search: Search) : SearchInfo? {
        var response: SearchInfo
        // use closes the loader once runSearch returns or throws.
        searchLoader.use { s ->
            response = s.runSearch(search, search.locationRef)
        }
        return response
    }


    val dateFormat = SimpleDateFormat("dd/MM/yyyy")

}
