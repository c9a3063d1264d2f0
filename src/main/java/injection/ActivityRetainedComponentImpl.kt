package injection

import io.sentry.clientreport.a_2
import javax.inject.Provider
import search.repository.SearchRepository

/** The activity-retained component: reads the ads repository and API services from [singletonComponent]. */
class ActivityRetainedComponentImpl(@JvmField val singletonComponent: SingletonComponent) {

    /** The application's singletons that the retained component hands out. */
    class SingletonComponent(
        @JvmField val adsRepositoryProvider: Provider<*>,
        private val apiService: Any,
        private val clientReportStore: a_2,
        private val savedSearchStore: SearchRepository
    ) {
        fun apiService(): Any = apiService

        fun clientReportStore(): a_2 = clientReportStore

        fun savedSearchStore(): SearchRepository = savedSearchStore
    }
}
