package storage

import common.DefaultProvider
import prefs.PreferencesStore

/**
 * The values a screen keeps between launches (such as the last entered contact details), stored
 * in [store] and read on the dispatchers of [dispatchers].
 */
class StoredValues(
    val store: PreferencesStore,
    val dispatchers: DefaultProvider,
)
