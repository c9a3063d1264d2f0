package fetcher

/** Fetches an image in the app's assets; kind 0 opens it as a file descriptor, any other kind as a stream. */
typealias AssetPathFetcher = app.fetching.AssetPathFetcher
