package app.handlers

import android.content.SharedPreferences

/** A number the measurement service keeps across runs, under [key] in [prefs]; 0 until set. */
class PersistedLong(private val prefs: SharedPreferences, private val key: String) {

    fun get(): Long = prefs.getLong(key, 0L)

    fun set(value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
