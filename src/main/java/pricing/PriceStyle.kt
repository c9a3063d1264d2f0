package pricing

/**
 * How a part of a listing price is drawn: the "from" label smaller and regular, the amount at
 * full size and bold.
 */
enum class PriceStyle(val isBold: Boolean, val relativeSize: Float) {
    LABEL(false, 0.75f),
    AMOUNT(true, 1f),
}
