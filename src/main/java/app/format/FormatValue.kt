package app.format

import java.text.NumberFormat
import java.util.Locale

/**
 * Text for a detail value: numbers are grouped in the device's locale, other values print as
 * they are, and a missing value gives an empty string.
 */
fun formatValue(value: Any?): String = when (value) {
    null -> ""
    is Number -> NumberFormat.getInstance(Locale.getDefault()).format(value)
    else -> value.toString()
}
