package app.locale

import android.content.res.Resources

/** True when these resources are in Arabic. */
fun Resources.isArabic(): Boolean {
    val locales = configuration.locales
    return !locales.isEmpty && locales[0].language == "ar"
}
