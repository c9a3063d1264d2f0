package app.store

/**
 * The store the search screens count ads in, by the filters of a search: the network ad
 * repository ([adsdata.AdRepository], which [app.cache.CacheHelper] wraps for the save button).
 */
typealias SearchStore = adsdata.AdRepository
