package mappers

import common.DefaultProvider
import prefs.PreferencesStore

/**
 * Reads and writes the screens' preference values in [store], on the dispatchers of
 * [dispatchers].
 */
class PreferenceMapper(
    val store: PreferencesStore,
    val dispatchers: DefaultProvider = DefaultProvider(20),
)
