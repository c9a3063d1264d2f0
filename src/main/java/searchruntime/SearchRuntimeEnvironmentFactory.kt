package searchruntime

/**
 * What stores the searches that [io.sentry.clientreport.a_2.t] is handed (saved anew, no longer
 * saved, updated): the search repository its holder wraps, as the update search sheet builds it.
 */
typealias SearchRuntimeEnvironmentFactory = search.repository.SearchRepository
