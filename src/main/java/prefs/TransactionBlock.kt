package prefs

import androidx.datastore.preferences.core.MutablePreferences

/** One edit of a preferences data store: [block] runs on the preferences being written. */
class TransactionBlock(val block: MutablePreferences.() -> Unit)

/** The entries of the preferences being edited; [clear] removes every one of them. */
class PreferenceEntries(private val preferences: MutablePreferences) {
    fun clear() = preferences.clear()
}
