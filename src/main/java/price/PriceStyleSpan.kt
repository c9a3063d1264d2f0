package price

/** Same as [app.ui.price.PriceSpan]. */
typealias PriceStyleSpan = app.ui.price.PriceSpan
