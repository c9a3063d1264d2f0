package storage

import android.content.Context
import android.content.SharedPreferences

/** Small values kept across launches, in the app's "key_value_storage" preferences. */
class KeyValueStorage(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("key_value_storage", Context.MODE_PRIVATE)

    /** The text stored under [key], or null. */
    fun getString(key: String): String? = preferences.getString(key, null)

    /** Stores [value] under [key]; null removes it. */
    fun putString(key: String, value: String?) {
        preferences.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }
}
