package listings

import app.usecase.Result2
import it.mivenia.android.search.data.entity.Search

/** Counts the listings a search finds. */
interface ListingsCounter {

    /**
     * Asks the server how many listings [search] finds; a success holds the count response.
     */
    suspend fun loadCount(search: Search): Result2<*>
}
