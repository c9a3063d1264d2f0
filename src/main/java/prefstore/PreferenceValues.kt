package prefstore

/** A snapshot of the values kept in a preferences DataStore, read by their keys. */
typealias PreferenceValues = androidx.datastore.preferences.core.Preferences
