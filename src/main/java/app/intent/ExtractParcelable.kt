package app.intent

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/** The parcelable extra stored under [name], or null. */
inline fun <reified T : Parcelable> Intent.extractParcelable(name: String): T? =
    IntentCompat.getParcelableExtra(this, name, T::class.java)
