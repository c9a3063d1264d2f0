package filters

/**
 * Opens the filter sessions (filter runtime environments, closed after use) a search is loaded
 * into; the same factory as [search2.SearchComponentFactory].
 */
typealias FilterSessionFactory = search2.SearchComponentFactory
