package relatedsearch

/**
 * The query of the related searches of a search, from its query parameters: contract ("pr"),
 * category ("c"), zones ("z2", "z3"), drawn area ("points"), centre ("lt", "ln") and [radius].
 * Each is null when the search does not set it.
 */
data class RelatedSearchesRequest(
    val contract: String?,
    val category: String?,
    val zones: String?,
    val subZones: String?,
    val points: String?,
    val latitude: String?,
    val longitude: String?,
    val radius: String?,
)
