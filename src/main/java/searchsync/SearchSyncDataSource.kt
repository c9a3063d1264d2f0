package searchsync

/**
 * The remote side of the saved-search sync, as the sync worker factory builds it: a two-part
 * source (the messages service and the Gson that reads its answers).
 */
typealias SearchSyncDataSource = app.cache.Preferences
