/*
 * Performs unsigned arithmetic on word-array magnitudes: bit length, comparison, subtraction, left
 * shift and multiplication by one word. Zero words may sit at the top. compareMagnitude skips
 * them, while subtract and multiplyByWord trim them with stripHighZeros. Words are read as
 * unsigned either by masking into Long or by flipping the sign bit.
 */
package bigint

// Unsigned magnitudes stored as 32-bit words, least significant word first.
class BigIntMath {
	companion object {
		val EMPTY = IntArray(0)

		fun bitLength(mag: IntArray): Int {
			if(mag.isEmpty()) return 0
			// Only the top word is measured, so [0, 1] gives 32 + 1 = 33.
			val topBits = 32 - numberOfLeadingZeros(mag[mag.size - 1])
			return((mag.size - 1) * 32) + topBits
		}

		fun compareMagnitude(x: IntArray, y: IntArray): Int {
			val xLen = x.size - highZeroWords(x)
			val yLen = y.size - highZeroWords(y)

			if(xLen > yLen) return 1
			if(yLen > xLen) return -1

			for(i in xLen - 1 downTo 0) {
				// Flipping the sign bit makes signed order match unsigned order, so 0xFFFFFFFF
				// ranks above 1.
				val a: Int = x[i] xor Int.MIN_VALUE
				val b: Int = y[i] xor Int.MIN_VALUE
				if((a).compareTo((b)).toInt() > 0) return 1
				if((a).compareTo((b)).toInt() < 0) return -1
			}
			return 0
		}

		fun highZeroWords(mag: IntArray): Int {
			var i = mag.size - 1
			// Arrays of zero or one word return 0 without their word being checked.
			if(i <= 0) return 0
			var top = mag[i]
			while(top == 0 && i > 0) {
				--i
				top = mag[i]
			}
			var idx = i
			if(mag[idx] == 0) idx--
			val firstSignificant = idx
			return mag.size - firstSignificant - 1
		}

		// Subtracts the smaller magnitude from the larger one.
		fun subtract(bigInt: IntArray, smallInt: IntArray): IntArray{
			val big = stripHighZeros(bigInt)
			val small = stripHighZeros(smallInt)
			val aMag: IntArray
			val bMag: IntArray
			val aSize: Int
			val bSize: Int

			// Equal magnitudes land in the else branch, and the result then trims to an empty
			// array.
			if(compareMagnitude(big, small) == 1){
				aMag = big
				bMag = small
				aSize = big.size
				bSize = small.size
			} else {
				aMag = small
				bMag = big
				aSize = small.size
				bSize = big.size
			}

			var result = IntArray(aSize + 1){0}
			var index = 0
			var borrow = 0L

			while(index < bSize){
				if(index >= aMag.size)
					println("Breakpoint")
				if(index >= bMag.size)
					println("Breakpoint")
				val diff = (aMag[index].toLong() and 0xFFFFFFFFL) - (bMag[index].toLong() and 0xFFFFFFFFL) - borrow
				result[index] = diff.toInt()

				// A difference lies between -2^32 and 2^32 - 1, so bit 32 is set exactly when it
				// went negative: 0 - 1 - 0 gives word 0xFFFFFFFF and borrow 1.
				borrow = (diff and 0x100000000L).ushr(32)

				index++
			}

			while(borrow != 0L){
				val diff = (aMag[index].toLong() and 0xFFFFFFFFL) - borrow
				result[index] = diff.toInt()

				borrow = (diff and 0x100000000L).ushr(32)
				index++
			}

			while(index < aSize){
				result[index] = aMag[index]
				index++
			}

			val zivi = result.filter { it == 0 }
			if(zivi.isEmpty()) return BigIntMath.EMPTY
			index = aSize

			while(true){
				if (index >= 0) {
					if(result[index] != 0)
						break
					index--
				} else {
					index = -1
					break
				}
			}
			return result.copyOfRange(0, index + 1)
		}

		fun numberOfLeadingZeros(x: Int): Int{
			var i = x
			var n = 32
			var y = i ushr 16

			if (y != 0) {
				n -= 16
				i = y
			}
			y = i ushr 8

			if (y != 0) {
				n -= 8
				i = y
			}
			y = i ushr 4

			if (y != 0) {
				n -= 4
				i = y
			}
			y = i ushr 2

			if (y != 0) {
				n -= 2
				i = y
			}
			y = i ushr 1

			// x = 1 ends with n = 32 and i = 1 and returns 31, while x = 0 returns 32.
			return if (y != 0) n - 2 else (n - i)
		}

		fun stripHighZeros(mag: IntArray): IntArray{
			var n = mag.size - 1

			while(true){
				if(n >= 0){
					val v = mag[n]

					if(v != 0)
						break
					n--
				} else {
					n = -1
					break
				}
			}
			val actualSize = n + 1
			// An empty or all-zero input maps to the shared EMPTY array; any other input yields a
			// copy, even when nothing was trimmed.
			val result = if(actualSize == -1 || actualSize == 0) BigIntMath.EMPTY
				else mag.copyOfRange(0, actualSize)

			return result
		}

		fun shiftLeft(mag: IntArray, n: Int): IntArray{
			if(mag.isEmpty() || n == 0)
				return mag
			val oldSize = mag.size

			val topBits = numberOfLeadingZeros(mag[mag.size - 1])
			val oldBits = n / 32
			val newBits = n % 32
			// An extra word is needed only when the in-word shift exceeds the top word's leading
			// zeros: [0x80000000] shifted by 1 gives [0, 1].
			val ownSize = if(newBits > topBits) oldBits + 1 else oldBits
			val size = mag.size + ownSize

			val result = IntArray(size)

			// This case is handled apart because ushr by 32 shifts by 0 on the JVM, which would OR
			// in whole words.
			if(newBits == 0){
				for(i in 0 until size){
					result[i] = if(i >= 0 && i < oldBits) 0 else mag[i - oldBits]
				}
				return result
			}

			for(i in 0 until size){
				result[i] = when {
					i >= 0 && i < oldBits -> 0
					i == oldBits -> mag[i - oldBits] shl newBits
					i in (oldBits + 1) until oldSize + oldBits -> {
						val index = i - oldBits
						 (mag[index - 1] ushr (32 - newBits)) or (mag[index] shl newBits)
					}
					i == oldSize + ownSize - 1 -> mag[i - ownSize] ushr (32 - newBits)
					else -> throw RuntimeException("Invalid case $i")
				}
			}
			return result
		}

		fun multiplyByWord(x: IntArray, multiplier: Int): IntArray{
			val result = IntArray(x.size + 1)
			val px = x.size

			for(i in 0 until px) {
				val xLong = x[i].toLong() and 0xFFFFFFFFL
				val rLong = result[i].toLong() and 0xFFFFFFFFL
				val mul = xLong * ((multiplier.toLong() and 0xFFFFFFFFL))
				val sum = rLong + (mul and 0xFFFFFFFFL)
				result[i] = (sum and 0xFFFFFFFFL).toInt()
				// ushr keeps the product's high word correct even past Long.MAX_VALUE, and the
				// high word plus the carry fits in 32 bits: [0xFFFFFFFF] times 2 gives
				// [0xFFFFFFFE, 1].
				result[i + 1] = (mul ushr 32).toInt() + (sum ushr 32).toInt()
			}
			return stripHighZeros(result)
		}
	}
}
