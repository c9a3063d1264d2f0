package styling

import android.graphics.Typeface

/**
 * How one part of a two-part price or address text is drawn when the parts are styled apart:
 * the currency or "from" prefix in the regular face and the amount in bold, or a primary part in
 * bold followed by a secondary part in the regular face. [typefaceStyle] is a [Typeface] style.
 */
enum class PriceStyle(val typefaceStyle: Int) {
    Prefix(Typeface.NORMAL),
    Amount(Typeface.BOLD),
    CURRENCY(Typeface.NORMAL),
    AMOUNT(Typeface.BOLD),
    PRIMARY(Typeface.BOLD),
    SECONDARY(Typeface.NORMAL),
}
