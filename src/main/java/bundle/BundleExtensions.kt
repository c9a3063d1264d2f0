package bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The parcelable stored under [key] of [bundle] as a [clazz], or null when there is none. */
fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(bundle, key, clazz)

/** The parcelable stored under [key] as a [clazz], or null when there is none. */
fun <T : Parcelable> Bundle.readParcelable(key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(this, key, clazz)

/** The list of parcelables stored under [key] of [bundle], or null when there is none. */
fun <T : Parcelable> readParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
    BundleCompat.getParcelableArrayList(bundle, key, clazz)
