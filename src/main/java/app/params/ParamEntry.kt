package app.params

/**
 * An ad the search request lists by id, either to leave it out of the results ([BlacklistParamType])
 * or to keep it in them ([WhitelistParamType]); the request builder sends each kind under its own
 * parameter.
 */
data class ParamEntry(
    val item: ListedAd,
    val type: ListParamType,
) {
    /** The ordinary listing [adId] (no typology known), in the list [type]; a null id lists an empty one. */
    constructor(adId: String?, type: ListParamType) : this(ListedAd(adId.orEmpty(), null), type)
}

/**
 * The ad a [ParamEntry] lists: its id and its typology code [rty] ("as" for an auction, "nc" for a
 * new-build project, anything else or null for an ordinary listing).
 */
data class ListedAd(
    val adId: String,
    val rty: String?,
)

/** Which list of the search request a [ParamEntry] goes into. */
sealed class ListParamType

/** The ad is left out of the results: it goes into the request's "blacklist". */
data object BlacklistParamType : ListParamType()

/** The ad is kept in the results: it goes into the request's "whitelist". */
data object WhitelistParamType : ListParamType()
