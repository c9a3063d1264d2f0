package agency

/**
 * The agency endpoints under the name the search results import; the Retrofit service is
 * [app.agencies.AgencyApi].
 */
typealias AgencyApi = app.agencies.AgencyApi
