package numbers

import java.math.BigInteger

/**
 * An integer of any size: its magnitude as 63-bit words, least significant first ([words]), and
 * its sign as a code ([sign]): 1 positive, 2 negative, 3 zero.
 */
class LargeInteger(val words: LongArray, val sign: Int) {

    /** This value as a [BigInteger]. */
    fun toBigInteger(): BigInteger {
        var magnitude = BigInteger.ZERO
        for (index in words.indices.reversed()) {
            magnitude = magnitude.shiftLeft(WORD_BITS).add(BigInteger.valueOf(words[index]))
        }
        return if (sign == SIGN_NEGATIVE) magnitude.negate() else magnitude
    }

    override fun equals(other: Any?): Boolean =
        other is LargeInteger && toBigInteger() == other.toBigInteger()

    override fun hashCode(): Int = toBigInteger().hashCode()

    override fun toString(): String = toBigInteger().toString()

    /**
     * The arithmetic on magnitudes held as 63-bit words, least significant first.
     */
    object Arithmetic {

        /**
         * The magnitude written in decimal digits in [digits], as words; a string that is not
         * made only of decimal digits throws NumberFormatException.
         */
        fun parse(digits: String): LongArray {
            if (digits.isEmpty() || digits.any { it !in '0'..'9' }) {
                throw NumberFormatException("Invalid big integer: $digits")
            }
            var magnitude = BigInteger(digits)
            if (magnitude.signum() == 0) return longArrayOf(0L)
            val words = ArrayList<Long>()
            while (magnitude.signum() != 0) {
                words.add(magnitude.and(WORD_MASK).toLong())
                magnitude = magnitude.shiftRight(WORD_BITS)
            }
            return words.toLongArray()
        }
    }

    companion object {
        private const val WORD_BITS = 63
        private val WORD_MASK: BigInteger = BigInteger.valueOf(Long.MAX_VALUE)

        /** The sign code of a positive value. */
        const val SIGN_POSITIVE = 1

        /** The sign code of a negative value. */
        const val SIGN_NEGATIVE = 2

        /** The sign code of zero. */
        const val SIGN_ZERO = 3

        /** Zero. */
        @JvmField
        val ZERO = LargeInteger(longArrayOf(0L), SIGN_ZERO)

        /** The word arithmetic that parses magnitudes. */
        @JvmField
        val arithmetic = Arithmetic
    }
}
