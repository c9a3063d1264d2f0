package userdata

import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The hashed user data sent with app events for advanced matching: for each field (email, phone,
 * name, ...) up to five SHA-256 hashes of normalized values, joined by commas. The map is kept in
 * memory and cached in the default shared preferences.
 */
class UserDataStore private constructor() {

    /** Loads the cached hashes into [hashedData], once. */
    @Synchronized
    fun initStore() {
        if (initialized.get()) return
        val preferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
        val cached = preferences.getString(INTERNAL_USER_DATA_KEY, "") ?: ""
        if (cached.isNotEmpty()) {
            try {
                val json = JSONObject(cached)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    hashedData[key] = json.getString(key)
                }
            } catch (e: JSONException) {
                // A cache that cannot be read is dropped; the hashes are collected again.
            }
        }
        initialized.set(true)
    }

    /**
     * [data] in the normalized form its field [type] is hashed in: lowercase and trimmed; phone
     * numbers keep only their digits, gender only its first letter (f or m, else empty).
     */
    fun normalize(type: String, data: String): String {
        val value = data.trim().lowercase(Locale.ROOT)
        return when (type) {
            PHONE -> value.replace(Regex("[^0-9]"), "")
            GENDER -> {
                val first = if (value.isNotEmpty()) value.substring(0, 1) else ""
                if (first == "f" || first == "m") first else ""
            }
            else -> value
        }
    }

    companion object {
        /** The preference the hashes are cached under. */
        const val INTERNAL_USER_DATA_KEY = "com.facebook.appevents.UserDataStore.internalUserData"

        const val PHONE = "ph"
        const val GENDER = "ge"

        @JvmField
        val instance = UserDataStore()

        /** Whether [hashedData] holds the cached hashes yet. */
        @JvmField
        val initialized = AtomicBoolean(false)

        /** The hashes by field key, comma-joined, at most five per field. */
        @JvmField
        val hashedData = ConcurrentHashMap<String, String>()
    }
}
