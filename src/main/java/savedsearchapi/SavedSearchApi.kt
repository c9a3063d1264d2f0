package savedsearchapi

/**
 * Retrofit service of the saved searches endpoints, created from the app's Retrofit instance.
 */
interface SavedSearchApi
