package app.util

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * Android helpers the search alerts read their arguments with.
 */
object AndroidUtils {

    /** The parcelable [key] of [bundle] as a [clazz] on every API level; null when missing. */
    @JvmStatic
    fun <T : Parcelable> parcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /** The private preferences file [name] of the application. */
    @JvmStatic
    fun preferences(context: android.content.Context, name: String): android.content.SharedPreferences =
        context.getSharedPreferences(name, android.content.Context.MODE_PRIVATE)
}
