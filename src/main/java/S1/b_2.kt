package S1

import androidx.datastore.preferences.core.Preferences

/** The value stored under [key]; null when there is none. */
fun <T> Preferences.c(key: androidx.datastore.preferences.core.Preferences.Key<T>): T? = this[key]
