package app.sensor

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The parcelable stored in this bundle under [key], or null when there is none of type [T]. */
inline fun <reified T : Parcelable> Bundle.extract(key: String): T? =
    BundleCompat.getParcelable(this, key, T::class.java)
