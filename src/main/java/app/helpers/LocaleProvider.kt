package app.helpers

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import util.LangHelper

/**
 * The app's language and locale as the screens, stores and requests use them, read from
 * [LangHelper].
 */
object LocaleProvider {

    /** The configured default language, read once after the application has set it. */
    @JvmField
    val defaultLanguage: String = LangHelper.defaultLanguage

    /** Locale of the configured default language and country. */
    val defaultLocale: Locale
        get() = Locale(LangHelper.defaultLanguage.lowercase(Locale.ROOT), LangHelper.defaultCountry)

    /** The app language as the app stores it. */
    @JvmStatic
    fun currentLanguage(): String = LangHelper.currentLanguage()

    /** ISO code of the app language, lower case. */
    @JvmStatic
    fun language(): String = currentLanguage().lowercase(Locale.ROOT)

    @JvmStatic
    fun getLanguage(): String = language()

    @JvmStatic
    fun languageCode(): String = language()

    /** The configured country. */
    @JvmStatic
    fun country(): String = LangHelper.defaultCountry

    @JvmStatic
    fun currentLocale(): Locale = Locale(language(), country())

    /** Suffix that keeps per-language stored values apart, such as "_it". */
    val localeSuffix: String
        get() = "_" + language()

    @JvmStatic
    fun localeSuffix(): String = localeSuffix

    /** A context whose resources use [locale]. */
    @JvmStatic
    fun wrapContext(context: Context, locale: Locale): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * The label of the language that [context]'s resources use, as the language step's selector
     * shows it: the one the app lists for it, or else its name in its own language.
     */
    @JvmStatic
    fun resolveLanguage(context: Context): String {
        val locales = context.resources.configuration.locales
        val locale = if (locales.isEmpty) Locale(currentLanguage()) else locales[0]
        return LangHelper.languages[locale.language.uppercase(Locale.ROOT)]
            ?: locale.getDisplayLanguage(locale)
    }

    /**
     * Label of the app language: the one the app lists for it, or else its name in its own
     * language.
     */
    @JvmStatic
    fun label(context: Context): String {
        val languages = LangHelper.languages
        return languages[currentLanguage()]
            ?: languages[language()]
            ?: currentLocale().getDisplayLanguage(currentLocale())
    }

    @JvmStatic
    fun formatLocale(context: Context): String = label(context)

    @JvmStatic
    fun formatString(context: Context): String = label(context)
}
