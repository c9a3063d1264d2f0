package pricing

import numberformat.DimensUtils

/** Reads a price typed in a price field, where the user may type grouping separators. */
object PriceParser {

    /** The amount [text] holds as a decimal number, ignoring every non-digit; 0 when none. */
    @JvmStatic
    fun parse(text: String): Double = DimensUtils.parseDecimal(text)
}
