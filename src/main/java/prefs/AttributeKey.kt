package prefs

import androidx.datastore.preferences.core.Preferences

/** The key of one value in a preferences data store (datastore's Preferences.Key). */
typealias AttributeKey<T> = Preferences.Key<T>
