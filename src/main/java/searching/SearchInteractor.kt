package searching

import app.core.MultiPurposeHelper
import app.factory.ChannelFactory
import app.search.type.ParcelableRef
import app.usecase.AppServiceLocator
import app.usecase.Result2
import io.sentry.clientreport.a_2
import it.mivenia.android.search.data.entity.Search
import scheduling.SchedulerProvider
import search.repository.SearchRepository
import search.usecase.CreateSearchFromCurrentFilters
import search2.KotlinFiltersRuntimeEnvironment

/**
 * Makes the searches of the filters screen: [createSearch] turns the filters as they are set into a new
 * search. [apiService] (the searches' repository), [reportStore], [schedulers] and [kind] are those of the
 * screen's component.
 */
class SearchInteractor(
    val apiService: Any,
    val reportStore: a_2,
    val schedulers: SchedulerProvider,
    val kind: Int,
) {

    /**
     * A new recent search of the signed-in user (status 2, named after the day it was made), holding the search
     * parameters of [filters] and searching at [locationRef]; an error result when there is no such user or the
     * filters cannot give a search, except for cancellation, which is thrown.
     */
    suspend fun createSearch(filters: KotlinFiltersRuntimeEnvironment, locationRef: ParcelableRef?): Result2<Search> =
        CreateSearchFromCurrentFilters(
            MultiPurposeHelper((apiService as SearchRepository).localStore, ChannelFactory.createTypedHelper(AppServiceLocator.appContext()), null, kind),
            filters,
            locationRef,
        )()
}
