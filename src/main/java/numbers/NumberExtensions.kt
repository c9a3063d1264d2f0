package numbers

import java.text.NumberFormat

/** The value, or 0 when missing. */
fun Int?.orZero(): Int = this ?: 0

/** The value, or 0 when missing. */
fun Long?.orZero(): Long = this ?: 0L

/** The value, or 0 when missing. */
fun Float?.orZero(): Float = this ?: 0f

/** The value, or 0 when missing. */
fun Double?.orZero(): Double = this ?: 0.0

/** The whole number the text holds, or 0 when it is missing or not a whole number. */
fun String?.orZero(): Int = this?.trim()?.toIntOrNull() ?: 0

/** The number with the grouping separators of the device's locale, e.g. "1,234". */
fun Int.formatted(): String = NumberFormat.getIntegerInstance().format(this)
