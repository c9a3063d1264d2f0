package app.format

import java.text.DecimalFormatSymbols
import java.util.Locale

/** Decimal and grouping separators of the device's locale. */
fun decimalSymbols(): DecimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
