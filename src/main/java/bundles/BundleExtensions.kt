package bundles

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

/** A bundle holding [pairs]. */
fun bundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/** The parcelable stored under [key] of [bundle] as a [clazz], or null when there is none. */
fun <T : Parcelable> readParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(bundle, key, clazz)

/** The list of parcelables stored under [key] of [bundle], or null when there is none. */
fun <T : Parcelable> readParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
    BundleCompat.getParcelableArrayList(bundle, key, clazz)
