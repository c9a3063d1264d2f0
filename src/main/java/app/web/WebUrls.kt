package app.web

import app.config.AppConfig
import app.usecase.AppServiceLocator
import prefs.DebugSettings
import util.ContextUtils

/**
 * Base address of the web pages shown in the web views. A debuggable build may override it
 * through the debug settings ("webview_base_url"); otherwise, or when unset, it is the configured
 * website base url.
 */
fun baseUrl(): String {
    val appConfig = AppServiceLocator.config
    val application = AppServiceLocator.application
    if (!ContextUtils.isDebuggable(application)) return appConfig.websiteBaseUrl
    return DebugSettings(appConfig, application).preferences()
        .getString("webview_base_url", appConfig.websiteBaseUrl) ?: appConfig.websiteBaseUrl
}

/** The paths of the web pages the web views know, read from the current configuration. */
val config: WebPaths
    get() = WebPaths(AppServiceLocator.config)

/**
 * Paths, appended to [baseUrl], of the web pages the web views treat specially: the login, signup
 * and help pages stay inside the web view, and the about us, agencies and payoff pages are tracked.
 */
class WebPaths(private val appConfig: AppConfig) {

    /** The login page. */
    val loginUrl: String
        get() = LOGIN_PATH

    /** The signup page. */
    val signupUrl: String
        get() = SIGNUP_PATH

    /** The help pages. */
    val helpUrl: String
        get() = appConfig.helpUrl

    /** The about us page, opened from the profile as the website page. */
    val aboutUsUrl: String
        get() = appConfig.websiteUrl

    /** The services for agencies page. */
    val agenciesUrl: String
        get() = appConfig.agencyServicesUrl

    /** The payoff page, opened from the profile as the external page. */
    val payoffUrl: String
        get() = appConfig.externalUrl

    companion object {
        /** The website's login page; the configuration holds no path for it. */
        const val LOGIN_PATH = "/login"

        /** The website's signup page; the configuration holds no path for it. */
        const val SIGNUP_PATH = "/signup"
    }
}
