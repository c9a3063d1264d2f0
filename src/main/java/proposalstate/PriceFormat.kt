package proposalstate

/**
 * The proposed price as a percent change from the ad's price (such as "+20%"), with its validity.
 */
data class PriceFormat(val text: String, val validity: ValidityKind)
