package preferences

/** Where the user's preferences are stored, under the name the contact form uses. */
typealias Preferences = preferencesapi.PreferencesStore
