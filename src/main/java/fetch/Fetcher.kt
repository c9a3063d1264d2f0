package fetch

/** The fetcher of a local uri's data, under the name the delegate files import; the type is [app.fetching.Fetcher]. */
typealias Fetcher = app.fetching.Fetcher
