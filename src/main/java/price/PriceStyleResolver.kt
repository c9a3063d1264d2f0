package price

/** Same as [app.ui.price.PriceFont]. */
typealias PriceStyleResolver = app.ui.price.PriceFont
