/*
 * Holds a long array and a sign flag, with equality, hashing and text form written by hand.
 */
package app.util.unsigned

import java.util.Arrays

class SignedULongArray(
    val storage: LongArray,
    val sign: Boolean
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignedULongArray) return false
        val that = other as SignedULongArray
        val otherStorage = that.storage
        // != compares array references, so equality needs the same array instance plus equal
        // signs.
        if (if (storage != otherStorage) false else this.sign == that.sign) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val result = Arrays.hashCode(storage) * 31
        val signHash = if (this.sign) 1 else 0
        // Adds 1 when sign is true, otherwise 0.
        return result + if (signHash != 0) 1 else signHash
    }

    override fun toString(): String {
        return "SignedULongArray(unsignedValue=" + "ULongArray(storage=" + Arrays.toString(storage) + ")" + ", sign=" + this.sign + ')'
    }
}
