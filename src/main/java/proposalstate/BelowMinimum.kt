package proposalstate

/**
 * The proposed price is below the lowest allowed one; [message] explains it.
 */
data class BelowMinimum(val message: String?) : PriceError
