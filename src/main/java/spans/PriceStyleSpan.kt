package spans

/** Same as [app.ui.price.PriceFont]. */
typealias PriceStyleSpan = app.ui.price.PriceFont
