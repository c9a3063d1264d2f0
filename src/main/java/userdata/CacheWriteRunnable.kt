package userdata

import android.preference.PreferenceManager
import com.facebook.FacebookSdk

/**
 * Writes the serialized hashed user data [json] into the preference cache of [UserDataStore].
 * [kind] is the variant tag the callers build it with.
 */
class CacheWriteRunnable(private val json: String, val kind: Int) : Runnable {

    override fun run() {
        PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
            .edit()
            .putString(UserDataStore.INTERNAL_USER_DATA_KEY, json)
            .apply()
    }
}
