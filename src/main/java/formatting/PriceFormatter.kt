package formatting

/** Formats ad prices, the same as [price.PriceFormatter]. */
typealias PriceFormatter = price.PriceFormatter
