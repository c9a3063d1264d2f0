package util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import java.util.Locale

/**
 * Calls whose form changed across Android versions.
 */
object AndroidCompat {

    /** The [Parcelable] of class [clazz] stored in [bundle] under [key], or null when there is none. */
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /**
     * The resources of [context] in the device language when it is one of [supportedLanguages]
     * (language tags), else in the first supported language; the context's own resources when the
     * list is empty.
     */
    @JvmStatic
    fun localeResources(context: Context, supportedLanguages: List<String>): Resources {
        if (supportedLanguages.isEmpty()) return context.resources
        val deviceLanguage = Locale.getDefault().language
        val language = supportedLanguages.firstOrNull { Locale.forLanguageTag(it).language == deviceLanguage }
            ?: supportedLanguages.first()
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(language))
        return context.createConfigurationContext(configuration).resources
    }
}
