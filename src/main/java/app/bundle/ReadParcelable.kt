package app.bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The parcelable of type [clazz] stored under [key], or null. */
fun <T : Parcelable> Bundle.readParcelable(key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(this, key, clazz)
