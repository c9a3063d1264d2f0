package app.parcel2

import android.content.Intent
import android.os.Parcelable

/**
 * Reads parcelable extras from intents on every API level, under the names the compose screens
 * use; see [compat.IntentExtras].
 */
object IntentExtras {

    /** The extra [key] of [intent] as a [clazz], or null when it is missing or of another class. */
    @JvmStatic
    fun <T : Parcelable> getParcelableExtraCompat(intent: Intent, key: String, clazz: Class<T>): T? =
        compat.IntentExtras.getParcelableExtra(intent, key, clazz)
}
