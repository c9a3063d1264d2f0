package listingdata

/**
 * One entry of a listing as loaded from the repository, before it is turned into a row.
 */
interface ListingEntry
