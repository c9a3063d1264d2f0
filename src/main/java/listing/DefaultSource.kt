package listing

/** The listing is read as any other ad. */
object DefaultSource : ListingSource
