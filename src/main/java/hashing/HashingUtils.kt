package hashing

import org.json.JSONObject
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** Hashes user data before it leaves the device, and serializes the hashed values. */
object HashingUtils {

    /** The SHA-256 of [input] in lowercase hex, or null for a null input or without SHA-256. */
    @JvmStatic
    fun sha256(input: String?): String? {
        if (input == null) return null
        return try {
            val digest = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
            val hex = StringBuilder(digest.size * 2)
            for (byte in digest) {
                val value = byte.toInt() and 0xff
                hex.append(HEX_DIGITS[value shr 4]).append(HEX_DIGITS[value and 0x0f])
            }
            hex.toString()
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }

    /** [value], or the empty string when it is null. */
    @JvmStatic
    fun orEmpty(value: String?): String = value ?: ""

    /** [map] as a JSON object string. */
    @JvmStatic
    fun toJsonString(map: Map<String, String?>): String = JSONObject(map as Map<*, *>).toString()

    private val HEX_DIGITS = "0123456789abcdef".toCharArray()
}
