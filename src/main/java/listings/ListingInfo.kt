package listings

/** The listing a label is about: its [listingId] and the [value] shown for it. */
data class ListingInfo(val listingId: String?, val value: String)
