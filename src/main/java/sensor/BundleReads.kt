package sensor

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The parcelable stored under [key], or null. */
fun <T : Parcelable> Bundle.readParcelable(key: String, type: Class<T>): T? =
    BundleCompat.getParcelable(this, key, type)

/** The parcelable list stored under [key], or null. */
fun <T : Parcelable> Bundle.readParcelableArrayList(key: String, type: Class<T>): ArrayList<T>? =
    BundleCompat.getParcelableArrayList(this, key, type)
