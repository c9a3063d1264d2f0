package compat

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * Reads parcelables from bundles on every API level.
 */
object Bundles {

    /** The parcelable stored under [key] as a [clazz], or null when there is none. */
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /** Same as [getParcelable]. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /** The list of parcelables stored under [key] as [clazz] items, or null when there is none. */
    @JvmStatic
    fun <T : Parcelable> getParcelableArrayListCompat(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
        BundleCompat.getParcelableArrayList(bundle, key, clazz)
}
