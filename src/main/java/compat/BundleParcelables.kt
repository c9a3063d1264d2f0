package compat

import android.os.Bundle
import android.os.Parcelable

/**
 * Reads parcelables from the arguments of a screen, on every API level.
 */
object BundleParcelables {

    /** The parcelable stored under [key] as a [clazz], or null when there is none. */
    @JvmStatic
    fun <T : Parcelable> readParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        Bundles.getParcelable(bundle, key, clazz)
}
