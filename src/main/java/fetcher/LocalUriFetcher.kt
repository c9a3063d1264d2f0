package fetcher

/** Fetches the data of a local uri through a content resolver; kind 0 opens it as a file descriptor, any other kind as a stream. */
typealias LocalUriFetcher = fetch.ContentUriFetcher
