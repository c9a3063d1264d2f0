package util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app language: the supported languages (code to label), the defaults from the configuration
 * and the language applied to the app's contexts.
 */
object LangHelper {

    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    var defaultLanguage: String = ""

    @JvmStatic
    var defaultCountry: String = ""

    @JvmStatic
    var languages: Map<String, String> = emptyMap()

    @Volatile
    private var language: String? = null

    /** The language last applied, or the default one before any was applied. */
    @JvmStatic
    fun currentLanguage(): String = language ?: defaultLanguage

    /**
     * Makes [language] the app's language and returns a context whose resources use it. Greek is
     * stored as "EL" by the app and maps to the "el" locale.
     */
    @JvmStatic
    fun applyLanguage(context: Context, language: String): Context {
        this.language = language
        val locale = Locale(language.lowercase(Locale.ROOT), defaultCountry)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
