package listing

import listingui.ListingRow

/**
 * The rows of a listing, ready to show.
 */
data class ListingRows(val rows: List<ListingRow>)
