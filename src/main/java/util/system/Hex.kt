package util.system

import android.os.Build

/**
 * Hex encoding and platform version checks.
 */
object Hex {

    private const val DIGITS = "0123456789abcdef"

    /** True on Android 8.0 (API 26) and later. */
    @JvmStatic
    fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** The bytes as lower-case hex, two digits a byte; null stays null. */
    @JvmStatic
    fun encode(bytes: ByteArray?): String? {
        if (bytes == null) return null
        val builder = StringBuilder(bytes.size * 2)
        for (byte in bytes) {
            val value = byte.toInt() and 0xff
            builder.append(DIGITS[value ushr 4]).append(DIGITS[value and 0x0f])
        }
        return builder.toString()
    }
}
