package prefs

/** The store of the user's preferences; same as [preferencesapi.PreferencesStore]. */
typealias PreferenceStore = preferencesapi.PreferencesStore
