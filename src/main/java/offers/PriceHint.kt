package offers

/**
 * The hint shown under an offered price: none, or that it is below the lowest or above the
 * highest accepted price.
 */
sealed interface PriceHint
