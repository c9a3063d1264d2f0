package app.ui.price

/** The weight prices are written in: the brand's default (bold), regular or bold. */
enum class PriceStyle {
    DEFAULT,
    REGULAR,
    BOLD,
}
