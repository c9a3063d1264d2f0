package format

import java.text.NumberFormat
import java.util.Currency

/** Formats prices for display, e.g. 250000 euros as "€ 250.000" in Italian. */
class PriceFormatter {

    fun format(amount: Number, currencyCode: String = "EUR"): String =
        NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(currencyCode)
            maximumFractionDigits = 0
        }.format(amount)
}
