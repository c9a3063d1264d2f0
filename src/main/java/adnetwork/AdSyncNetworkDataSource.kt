package adnetwork

/**
 * The remote side of the ads sync, as the sync worker factory builds it: the saved searches
 * service with its response parser (kind 16 of the app's map adapter).
 */
typealias AdSyncNetworkDataSource = app.galsatro.AppMapAdapter
