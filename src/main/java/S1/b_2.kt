package S1

/** DataStore preferences, under the name the preference readers use. */
typealias b_2 = androidx.datastore.preferences.core.Preferences

/** The value stored under [key]; null when there is none. */
fun <T> b_2.c(key: androidx.datastore.preferences.core.Preferences.Key<T>): T? = this[key]
