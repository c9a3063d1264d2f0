package offers

/**
 * The offered price is below [minPrice], the lowest accepted one, formatted for display.
 */
data class LowerPriceHint(val minPrice: String) : PriceHint
