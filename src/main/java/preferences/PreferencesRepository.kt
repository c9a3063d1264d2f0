package preferences

import common.CoreModule

/**
 * The user's preferences, over [preferencesDataSource].
 */
class PreferencesRepository(val preferencesDataSource: PreferencesDataSource, val coreModule: CoreModule)
