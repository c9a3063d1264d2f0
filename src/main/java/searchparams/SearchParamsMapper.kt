package searchparams

/**
 * Turns the search filters of an analytics event into tracking params: the helper that holds
 * buildSearchParams(SearchInfo), [app.util.CommonHelpers].
 */
typealias SearchParamsMapper = app.util.CommonHelpers
