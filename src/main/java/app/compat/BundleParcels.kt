package app.compat

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Bundle helpers that work on every supported Android release. */
object BundleParcels {
    /** The parcelable of type [clazz] stored under [key], or null. */
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(bundle, key, clazz)
}
