package helpers

/**
 * Loads ahead the data of the search results, so the next page shows without waiting.
 */
open class ResultsPrefetcher
