package app.handlers

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.measurement.internal.TriggerUriPrefs

/**
 * What the measurement service keeps across runs, in its own preferences file, beside the trigger
 * URI state of [TriggerUriPrefs].
 */
class PersistedState(context: Context) : TriggerUriPrefs() {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE)

    /** Whether the app was last seen in the background. */
    @JvmField
    val backgroundFlag = PersistedBoolean(prefs, "app_backgrounded")

    /** The consent settings kept for the app, as their "G1..." string; null when none were saved. */
    fun getConsentSettings(): String? = prefs.getString("consent_settings", null)

    /**
     * The app instance id (32 hex digits): the one saved, else a new random one, saved for the
     * next runs.
     */
    fun getAppInstanceId(): String =
        prefs.getString("app_instance_id", null)
            ?: java.util.UUID.randomUUID().toString().replace("-", "").also { id ->
                prefs.edit().putString("app_instance_id", id).apply()
            }

    /** A flag the measurement service keeps across runs, under [key] in [prefs]; false until set. */
    class PersistedBoolean(private val prefs: SharedPreferences, private val key: String) {

        fun get(): Boolean = prefs.getBoolean(key, false)

        fun set(value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }
    }
}
