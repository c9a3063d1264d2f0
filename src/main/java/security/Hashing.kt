package security

import encoding.Hex
import java.security.MessageDigest

/**
 * Hashes the keys the app derives its local encryption from.
 */
object Hashing {

    /**
     * The MD5 of [input] (UTF-8) in lowercase hex: 32 characters, the length of an AES-256 key.
     */
    @JvmStatic
    fun hash(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(digest.size * 2)
        for (byte in digest) {
            val value = byte.toInt() and 0xff
            hex.append(Hex.DIGITS[value shr 4]).append(Hex.DIGITS[value and 0x0f])
        }
        return hex.toString()
    }
}
