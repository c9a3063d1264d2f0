package fetcher

/** Glide's fetcher of the data of one image load, under the name the media adapters import. */
typealias DataFetcher = app.fetching.Fetcher
