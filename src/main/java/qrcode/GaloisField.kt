package qrcode

/**
 * The Galois field GF(size) the Reed-Solomon error correction of QR codes computes in. Elements
 * are the integers 0 until [size]; addition is XOR, and multiplication goes through the
 * exponent and logarithm tables built from the [primitive] polynomial. [generatorBase] is the
 * power of the generator the generator polynomials start from (0 for QR codes).
 */
class GaloisField(private val primitive: Int, val size: Int, val generatorBase: Int) {

    private val expTable = IntArray(size)
    private val logTable = IntArray(size)

    /** The constant polynomial 0 of this field. */
    val zero: GaloisPolynomial

    /** The constant polynomial 1 of this field. */
    val one: GaloisPolynomial

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            // Multiply by the generator (2); past the field size, reduce by the primitive
            // polynomial.
            x *= 2
            if (x >= size) {
                x = x xor primitive
                x = x and (size - 1)
            }
        }
        for (i in 0 until size - 1) {
            logTable[expTable[i]] = i
        }
        // logTable[0] stays 0 and is never read: 0 has no logarithm.
        zero = GaloisPolynomial(this, intArrayOf(0))
        one = GaloisPolynomial(this, intArrayOf(1))
    }

    /** The monomial [coefficient] * x^[degree]. */
    fun buildMonomial(degree: Int, coefficient: Int): GaloisPolynomial {
        require(degree >= 0) { "Negative degree: $degree" }
        if (coefficient == 0) {
            return zero
        }
        val coefficients = IntArray(degree + 1)
        coefficients[0] = coefficient
        return GaloisPolynomial(this, coefficients)
    }

    /** 2 to the power [a] in this field. */
    fun exp(a: Int): Int = expTable[a]

    /** The base-2 logarithm of [a] in this field; [a] must not be 0. */
    fun log(a: Int): Int {
        require(a != 0) { "0 has no logarithm" }
        return logTable[a]
    }

    /** The multiplicative inverse of [a]; [a] must not be 0. */
    fun inverse(a: Int): Int {
        if (a == 0) {
            throw ArithmeticException("0 has no inverse")
        }
        return expTable[size - logTable[a] - 1]
    }

    /** The product of [a] and [b] in this field. */
    fun multiply(a: Int, b: Int): Int {
        if (a == 0 || b == 0) {
            return 0
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)]
    }

    override fun toString(): String = "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')'

    companion object {
        /** Addition and subtraction are the same in GF(2^n): both are XOR. */
        @JvmStatic
        fun addOrSubtract(a: Int, b: Int): Int = a xor b

        /** The field of QR codes: x^8 + x^4 + x^3 + x^2 + 1, generator base 0. */
        @JvmField
        val QR_CODE_FIELD_256 = GaloisField(0x011D, 256, 0)
    }
}
