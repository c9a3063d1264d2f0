package bundles

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Bundle helpers that behave the same on every API level. */
object BundleUtils {

    /** The [clazz] parcelable stored in [bundle] under [key]; null when there is none. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)
}
