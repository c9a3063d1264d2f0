package offers

/**
 * The offered price is above [maxPrice], the highest accepted one, formatted for display.
 */
data class HigherPriceHint(val maxPrice: String) : PriceHint
