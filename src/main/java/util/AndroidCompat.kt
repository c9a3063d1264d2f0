package util

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * Calls whose form changed across Android versions.
 */
object AndroidCompat {

    /** The [Parcelable] of class [clazz] stored in [bundle] under [key], or null when there is none. */
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)
}
