package proposalstate

/**
 * The proposed price is acceptable or not entered.
 */
data object NoError : PriceError
