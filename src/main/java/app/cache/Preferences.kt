package app.cache

/**
 * The remote side of the saved-search sync: the search service [searchApi] and the [gson] codec
 * the search payloads are read and written with (a Gson); other two-part sources of the sync pair
 * a store with its settings the same way.
 */
class Preferences(@JvmField val searchApi: Any, @JvmField val gson: Any)
