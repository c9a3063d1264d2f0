package store

import androidx.datastore.preferences.core.Preferences

/** Key of a string value in a preferences data store. */
typealias ChoiceOwner = Preferences.Key<String>
