package userprefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the user's stored preferences. */
object PreferenceKeys {
    /** The value the user selected last. */
    @JvmField
    val selectedValue: Preferences.Key<String> = stringPreferencesKey("selected_value")
}

/** A stored preference [value]; null when nothing is stored. */
data class StoredValue(val value: String?)
