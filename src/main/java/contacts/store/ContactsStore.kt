/*
 * Declares a Preferences DataStore as a Context extension, which LastSentMessageStore reads and
 * writes.
 */
package contacts.store

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore(name = "contacts_data_store_prefs")
