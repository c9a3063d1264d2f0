package adnetwork

/**
 * What the ads sync runs with, as the sync worker factory builds it: a two-part source (the
 * alerts store and the formatter of its settings).
 */
typealias AdSyncRuntimeEnvironmentFactory = app.cache.Preferences
