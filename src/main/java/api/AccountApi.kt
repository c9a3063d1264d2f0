package api

/**
 * The account endpoints under the name the login and session code import; the Retrofit service
 * itself is [accountapi.AccountApi].
 */
typealias AccountApi = accountapi.AccountApi
