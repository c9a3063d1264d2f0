package ad.parameters

/**
 * What a listing screen is opened for: an ad, an agency or a sub-ad.
 */
sealed interface ListingParameters
