package encoding

import android.util.Base64

/**
 * Encodes binary values, such as encrypted secrets, into text-safe bytes for storage.
 */
object ByteEncoder {

    /** [bytes] in Base64, on one line with no line breaks. */
    @JvmStatic
    fun encode(bytes: ByteArray): ByteArray = Base64.encode(bytes, Base64.NO_WRAP)
}
