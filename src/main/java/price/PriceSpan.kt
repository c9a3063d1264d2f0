package price

/** Same as [app.ui.price.PriceSpan]. */
typealias PriceSpan = app.ui.price.PriceSpan
