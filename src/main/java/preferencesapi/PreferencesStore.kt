package preferencesapi

/**
 * Where the user's preferences are stored.
 */
interface PreferencesStore
