package app.util3

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * The parcelable stored under [key] as a [clazz], or null when there is none.
 */
fun <T : Parcelable> Bundle.readParcelable(key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(this, key, clazz)

/** The parcelables stored as an array under [key], or null when there are none. */
fun Bundle.getParcelableArrayCompat(key: String): Array<Parcelable>? =
    BundleCompat.getParcelableArray(this, key, Parcelable::class.java)

/** The serializable stored under [key] as a [T], or null when there is none. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : java.io.Serializable> Bundle.getSerializableCompat(key: String): T? = getSerializable(key) as T?
