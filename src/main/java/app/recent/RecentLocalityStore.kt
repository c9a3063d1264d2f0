package app.recent

import app.locality.suggestion.PreferencesStore

/**
 * The localities the user searched lately, kept by the locality suggestions of [localityStore]; it
 * builds the metro search's locations (see app.locality.metro.createLocation).
 */
class RecentLocalityStore(val localityStore: PreferencesStore) : launcher.CoroutineLauncher()
