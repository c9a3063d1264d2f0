package listing

/**
 * Where the detail screen of a listing opened from a card reads the listing from: the default
 * source of ads, or the source of a listing under a given contract (whose info then goes with the
 * request).
 */
sealed interface ListingSource
