package base

/**
 * Where the searches made on the map are kept.
 */
interface SearchStore
