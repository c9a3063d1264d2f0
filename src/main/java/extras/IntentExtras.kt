package extras

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/**
 * Reads parcelable extras from intents on every API level.
 */
object IntentExtras {

    /**
     * The extra [key] of [intent] as a [clazz], or null when it is missing.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(intent: Intent, key: String, clazz: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, key, clazz)
}
