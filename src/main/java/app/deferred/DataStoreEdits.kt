package app.deferred

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import prefs.PreferenceEntries
import prefs.TransactionBlock

/** Writes the store atomically: [transaction] runs on a mutable copy that then replaces the data. */
suspend fun DataStore<Preferences>.edit(transaction: TransactionBlock): Preferences =
    edit { preferences -> transaction.block(preferences) }

/** Starts the edit from an empty store: every stored entry is dropped. */
fun MutablePreferences.reset() = clear()

/** The entries of the preferences being edited. */
val MutablePreferences.entries: PreferenceEntries get() = PreferenceEntries(this)
