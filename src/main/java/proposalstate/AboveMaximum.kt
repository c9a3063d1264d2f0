package proposalstate

/**
 * The proposed price is above the highest allowed one; [message] explains it.
 */
data class AboveMaximum(val message: String?) : PriceError
