package app.handlers

import decimals.DecimalSettings
import java.math.BigDecimal
import java.math.BigInteger
import numbers.LargeInteger

/** The decimal written in [string] (digits with an optional sign, point and exponent); anything else throws NumberFormatException. */
fun MatcherUtils.Companion.parse(string: String): BigDecimal = BigDecimal(string)

/**
 * The decimal of significand [digits] whose first digit stands at power of ten [exponent], rounded
 * as [mode] says: to its decimal precision in significant digits, in its rounding mode.
 */
fun MatcherUtils.Companion.round(digits: BigInteger, exponent: Long, mode: DecimalSettings): BigDecimal {
    val digitCount = if (digits.signum() == 0) 1 else digits.abs().toString().length
    val value = BigDecimal(digits, (digitCount - 1 - exponent).toInt())
    if (mode.roundingMode == java.math.RoundingMode.UNNECESSARY) return value
    return value.setScale((mode.decimalPrecision - 1 - exponent).toInt(), mode.roundingMode)
}

/** The power of ten of this decimal's first significant digit: 2 for 123.45, -1 for 0.5. */
val BigDecimal.exponent: Long
    get() = (precision() - scale() - 1).toLong()

/** The significant digits of this decimal, with its sign. */
val BigDecimal.digits: BigInteger
    get() = unscaledValue()

/** The settings a difference with [other] is computed under: exact, so nothing is lost. */
@Suppress("UNUSED_PARAMETER")
fun BigDecimal.modeFor(other: BigDecimal): DecimalSettings = DecimalSettings.EXACT

/** This decimal minus [other], rounded as [mode] says. */
fun BigDecimal.subtract(other: BigDecimal, mode: DecimalSettings): BigDecimal {
    val difference = subtract(other)
    if (mode.decimalPrecision <= 0L || mode.roundingMode == java.math.RoundingMode.UNNECESSARY) return difference
    return difference.round(java.math.MathContext(mode.decimalPrecision.toInt(), mode.roundingMode))
}

/** Compares this decimal with the whole number [other]. */
operator fun BigDecimal.compareTo(other: Int): Int = compareTo(BigDecimal.valueOf(other.toLong()))

/** The integer part of this decimal (the fraction dropped) as a [LargeInteger]. */
fun BigDecimal.toLargeInteger(): LargeInteger {
    val integer = toBigInteger()
    return when (integer.signum()) {
        0 -> LargeInteger.ZERO
        -1 -> LargeInteger(LargeInteger.arithmetic.parse(integer.negate().toString()), LargeInteger.SIGN_NEGATIVE)
        else -> LargeInteger(LargeInteger.arithmetic.parse(integer.toString()), LargeInteger.SIGN_POSITIVE)
    }
}
