package price

/** Same as [app.ui.price.PriceStyle]. */
typealias PriceStyle = app.ui.price.PriceStyle
