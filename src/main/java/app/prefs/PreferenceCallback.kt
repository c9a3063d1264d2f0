package app.prefs

import androidx.preference.Preference

/**
 * Gives the summary a settings entry shows under its title.
 */
interface PreferenceCallback {

    /** The summary of [preference], or null for none. */
    fun getSummary(preference: Preference): CharSequence?
}
