package app.cache

import com.google.gson.Gson

/**
 * The remote side of the saved-search sync: the search service [searchApi] and the [gson] codec
 * the search payloads are read and written with.
 */
class Preferences(@JvmField val searchApi: Any, @JvmField val gson: Gson)
