package app.util

import android.os.Bundle
import android.os.Parcelable
import util.AndroidCompat

/**
 * Reads of typed values from argument bundles.
 */
object BundleExt {

    /** The [Parcelable] of class [clazz] stored in [bundle] under [key], or null when there is none. */
    @JvmStatic
    fun <T : Parcelable> parcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        AndroidCompat.getParcelable(bundle, key, clazz)
}
