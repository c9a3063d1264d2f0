package app.remote

/**
 * A data source on a remote service or repository; the multi-role [app.media.adapters.AdRepository]
 * built with the kind of its role (21 over an API service with its dispatchers, 25 over a cached
 * repository).
 */
typealias RemoteDataSource = app.media.adapters.AdRepository
