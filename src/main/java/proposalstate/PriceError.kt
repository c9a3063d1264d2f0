package proposalstate

/**
 * The error shown under the proposed price.
 */
sealed interface PriceError
