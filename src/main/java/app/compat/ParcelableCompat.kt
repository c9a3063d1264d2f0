package app.compat

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat

/** The parcelable extra of type [clazz] stored under [name], or null. */
fun <T : Parcelable> Intent.getParcelableExtraCompat(name: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, name, clazz)

/** The parcelable of type [clazz] stored under [key], or null. */
fun <T : Parcelable> Bundle.readParcelable(key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(this, key, clazz)
