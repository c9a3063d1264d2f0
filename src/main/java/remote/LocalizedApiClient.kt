package remote

import app.helpers.ApiClients
import app.helpers.LocaleProvider

/**
 * The app's shared HTTP clients ([ApiClients]) as a screen's requests use them: in the language
 * of [localeProvider], with [performanceMonitor] watching the calls.
 */
class LocalizedApiClient(val localeProvider: LocaleProvider, val performanceMonitor: Any?) {

    /** The shared clients and Retrofit adapters the requests go through. */
    val clients: ApiClients
        get() = ApiClients

    /** The language the requests ask the server for. */
    val language: String
        get() = localeProvider.currentLanguage()
}

/** The shared HTTP clients for requests in the language of [localeProvider]. */
fun ApiClient(localeProvider: LocaleProvider, performanceMonitor: Any?): LocalizedApiClient =
    LocalizedApiClient(localeProvider, performanceMonitor)
