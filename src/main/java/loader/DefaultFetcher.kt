package loader

/** Loads local uris (content, file and android.resource schemes) with the fetchers [opener] opens. */
class DefaultFetcher(opener: UriOpener) : Loader by ContentUriLoader(opener)
