package price

/** Same as [app.ui.price.PriceFont]. */
typealias PriceFormatter = app.ui.price.PriceFont
