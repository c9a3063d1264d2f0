package app.core

import app.config.AppConfig
import app.delegate.BatchSizer
import geo.locality.recent.LocalityRepository
import suggest.EmptyHolder

/**
 * The locality suggestions of the search screens: the configured localities and city look-ups, the
 * autosuggest web service and the recent localities.
 */
class LocalitySuggestionRepo(
    /** The configured localities and city look-ups, on the app config, the city cache and the mappers. */
    val suggestionsDataSource: MultiPurposeHelper,
    /** The autosuggest web service. */
    val remoteDataSource: ProfileHelper,
    /** The recent localities. */
    val localityRepository: LocalityRepository,
    emptyHolder: EmptyHolder,
    batchSizer: BatchSizer
) {

    /** Same as [localityRepository]. */
    val localityRepo: LocalityRepository
        get() = localityRepository

    /** The app configuration the configured localities are read from. */
    val config: AppConfig
        get() = suggestionsDataSource.primary as AppConfig
}
