package searching

import app.search.type.ParcelableRef
import app.usecase.Result2
import io.sentry.clientreport.a_2
import it.mivenia.android.search.data.entity.Search
import java.util.Date
import scheduling.SchedulerProvider
import search2.KotlinFiltersRuntimeEnvironment

/**
 * Makes the searches of the filters screen: [createSearch] turns the filters as they are set into a new
 * search. [apiService], [reportStore], [schedulers] and [kind] are those of the screen's component.
 */
class SearchInteractor(
    val apiService: Any,
    val reportStore: a_2,
    val schedulers: SchedulerProvider,
    val kind: Int,
) {

    /**
     * A new search, not yet synced, holding the search parameters of [filters] and searching at [locationRef]; an
     * error result when the filters cannot give a query, except for cancellation, which is thrown.
     */
    suspend fun createSearch(filters: KotlinFiltersRuntimeEnvironment, locationRef: ParcelableRef?): Result2<Search> =
        Result2.catching {
            val search = Search(
                creation_timestamp = Date(),
                has_local_changes = true,
                // Changed now, in seconds plus one as SearchSerializer dates a search made of filters: the lists show the last changed first.
                lastmodification_timestamp = (Date().time / 1000).toInt() + 1,
                // Each value as text, as SearchSerializer makes a search's filters: a picked price is held as a number.
                filters = LinkedHashMap(filters.runtime.toQuery().params.mapValues { "${it.value}" }),
            )
            search.locationRef = locationRef
            search
        }
}
