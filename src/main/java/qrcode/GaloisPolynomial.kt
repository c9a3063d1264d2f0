/*
 * Holds a polynomial over a GaloisField and does the arithmetic Reed-Solomon coding needs. The
 * constructor strips leading zero coefficients, so degree and isZero can be read straight from the
 * array. Each operation builds a new polynomial and leaves each coefficient to the field's XOR and
 * table-based multiply. divide cancels leading terms with multiplyByMonomial and addOrSubtract;
 * operations on two polynomials require the very same field instance, since GaloisField defines no
 * equals.
 */
package qrcode

/**
 * A polynomial whose coefficients are elements of a [GaloisField], highest degree first. Leading
 * zero coefficients are dropped, so the polynomial 0 is the single coefficient 0.
 */
class GaloisPolynomial(field: GaloisField?, coefficients: IntArray) {

    /**
     * A null field fails here with IllegalArgumentException, before any coefficient is read.
     */
    val field: GaloisField = requireNotNull(field) { "A polynomial needs its field" }

    /** The coefficients, highest degree first, without leading zeros. */
    val coefficients: IntArray

    init {
        require(coefficients.isNotEmpty()) { "A polynomial needs at least one coefficient" }
        // For example, [0,0,3,1] becomes [3,1] of degree 1, and [0,0] becomes [0].
        this.coefficients = if (coefficients.size > 1 && coefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < coefficients.size && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == coefficients.size) {
                intArrayOf(0)
            } else {
                coefficients.copyOfRange(firstNonZero, coefficients.size)
            }
        } else {
            // The passed array is kept as is, so the caller must not change it afterwards.
            coefficients
        }
    }

    /**
     * This is correct only because leading zeros were stripped; the zero polynomial has degree 0.
     */
    val degree: Int
        get() = coefficients.size - 1

    /**
     * After normalization, only the zero polynomial starts with 0.
     */
    val isZero: Boolean
        get() = coefficients[0] == 0

    /** The coefficient of x^[degree]. */
    fun getCoefficient(degree: Int): Int = coefficients[coefficients.size - 1 - degree]

    /** The value of this polynomial at [a]. */
    fun evaluateAt(a: Int): Int {
        if (a == 0) {
            return getCoefficient(0)
        }
        // At 1 every power is 1, so the value is the XOR of all coefficients.
        if (a == 1) {
            var result = 0
            for (coefficient in coefficients) {
                result = GaloisField.addOrSubtract(result, coefficient)
            }
            return result
        }
        // Horner's rule: [3,1] at a gives multiply(a,3) xor 1.
        var result = coefficients[0]
        for (i in 1 until coefficients.size) {
            result = GaloisField.addOrSubtract(field.multiply(a, result), coefficients[i])
        }
        return result
    }

    fun addOrSubtract(other: GaloisPolynomial): GaloisPolynomial {
        require(field == other.field) { "The polynomials are over different fields" }
        if (isZero) {
            return other
        }
        if (other.isZero) {
            return this
        }
        var smaller = coefficients
        var larger = other.coefficients
        if (smaller.size > larger.size) {
            val swap = smaller
            smaller = larger
            larger = swap
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        // Only the longer array has the high-order terms, so they are copied; [1,2,3] plus [4,5]
        // gives [1,6,6].
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = GaloisField.addOrSubtract(smaller[i - lengthDiff], larger[i])
        }
        // XOR can cancel the leading terms, so the constructor strips them again.
        return GaloisPolynomial(field, sum)
    }

    fun multiply(other: GaloisPolynomial): GaloisPolynomial {
        require(field == other.field) { "The polynomials are over different fields" }
        if (isZero || other.isZero) {
            return field.zero
        }
        val a = coefficients
        val b = other.coefficients
        val product = IntArray(a.size + b.size - 1)
        for (i in a.indices) {
            for (j in b.indices) {
                // The term a[i]·b[j] has degree offsets adding up, so it lands at index i+j and is
                // XOR-accumulated there.
                product[i + j] = GaloisField.addOrSubtract(product[i + j], field.multiply(a[i], b[j]))
            }
        }
        return GaloisPolynomial(field, product)
    }

    fun multiply(scalar: Int): GaloisPolynomial {
        if (scalar == 0) {
            return field.zero
        }
        if (scalar == 1) {
            // Multiplying by 1 returns this same instance.
            return this
        }
        return GaloisPolynomial(field, IntArray(coefficients.size) { field.multiply(coefficients[it], scalar) })
    }

    /** This polynomial times [coefficient] * x^[degree]. */
    fun multiplyByMonomial(degree: Int, coefficient: Int): GaloisPolynomial {
        require(degree >= 0) { "Negative degree: $degree" }
        if (coefficient == 0) {
            return field.zero
        }
        // The extra trailing zeros are the new low-order terms; in the QR field, [3,1] times 2x^2
        // gives [6,2,0,0].
        val product = IntArray(coefficients.size + degree)
        for (i in coefficients.indices) {
            product[i] = field.multiply(coefficients[i], coefficient)
        }
        return GaloisPolynomial(field, product)
    }

    /** The quotient and the remainder of this polynomial divided by [other]. */
    fun divide(other: GaloisPolynomial): Array<GaloisPolynomial> {
        require(field == other.field) { "The polynomials are over different fields" }
        require(!other.isZero) { "Division by the polynomial 0" }
        var quotient = field.zero
        var remainder = this
        val denominatorLeadingTerm = other.getCoefficient(other.degree)
        // The inverse is computed once, so each step scales by multiplying.
        val inverseDenominatorLeadingTerm = field.inverse(denominatorLeadingTerm)
        // Each step cancels the remainder's leading term, so its degree drops until it is below
        // the divisor's or the remainder is zero.
        while (remainder.degree >= other.degree && !remainder.isZero) {
            val degreeDifference = remainder.degree - other.degree
            val scale = field.multiply(remainder.getCoefficient(remainder.degree), inverseDenominatorLeadingTerm)
            val term = other.multiplyByMonomial(degreeDifference, scale)
            val iterationQuotient = field.buildMonomial(degreeDifference, scale)
            quotient = quotient.addOrSubtract(iterationQuotient)
            remainder = remainder.addOrSubtract(term)
        }
        // Index 0 holds the quotient and index 1 the remainder.
        return arrayOf(quotient, remainder)
    }
}
