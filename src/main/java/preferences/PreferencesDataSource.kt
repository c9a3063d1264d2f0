package preferences

import preferencesapi.PreferencesStore

/**
 * The user's preferences, read from [preferencesStore].
 */
class PreferencesDataSource(val preferencesStore: PreferencesStore)
