package listingui

/**
 * A row of a listing screen, made from one listing entry.
 */
interface ListingRow
