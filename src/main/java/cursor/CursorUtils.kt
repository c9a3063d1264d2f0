package cursor

import app.analytics2.AnalyticsManager
import app.label.AnalyticsLoggable
import util.LangHelper

/**
 * The user's country and the languages the app offers, as the onboarding, login and language
 * screens read them; the country is the one [app.geo.CursorUtils] keeps and the languages those
 * [LangHelper] was set up with.
 */
object CursorUtils {

    /** The code of the user's country, such as "IT" or "ES". */
    @JvmStatic
    fun countryCode(): String = app.geo.CursorUtils.getCountryCode()

    /** Same as [countryCode]. */
    @JvmStatic
    fun country(): String = countryCode()

    /** The codes of the languages the app offers, in their configured order. */
    @JvmStatic
    fun languages(): List<String> = LangHelper.languages.keys.toList()

    /**
     * [language] when the app offers it, otherwise the default language; while no languages are
     * set up, [language] is kept.
     */
    @JvmStatic
    fun resolveLanguage(language: String): String {
        val offered = languages()
        return if (offered.isEmpty() || offered.any { it.equals(language, ignoreCase = true) }) {
            language
        } else {
            LangHelper.defaultLanguage.ifEmpty { offered.first() }
        }
    }

    /** Reports the screen [source] names to the analytics trackers, as a screen view. */
    @JvmStatic
    fun trackWithSource(source: AnalyticsLoggable) = AnalyticsManager.trackEvent(source)
}
