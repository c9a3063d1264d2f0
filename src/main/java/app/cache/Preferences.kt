package app.cache

/**
 * The remote side of the saved-search sync: the search service [searchApi] and the [gson] codec
 * the search payloads are read and written with (a Gson); other two-part sources of the sync pair
 * a store with its settings the same way.
 */
class Preferences(@JvmField val searchApi: Any, @JvmField val gson: Any) {

    /** The first part under the name the registration step reads it by: the sign-up source. */
    val dao: Any
        get() = searchApi

    /** The second part under the name the registration step reads it by: where the result is told. */
    val adResult: Any
        get() = gson
}
