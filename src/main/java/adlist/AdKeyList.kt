package adlist

/**
 * The keys of a chunk of ads (each an id and real estate type pair, see
 * app.bookmark.sync.AdRty.key), in the order given; one chunk is fetched per ads request.
 */
data class AdKeyList(val keys: List<String>)
