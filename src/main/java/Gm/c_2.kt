package Gm

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** The separators of path segments: [a] is the slash, [b] the backslash of Windows paths. */
object c_2 {
    @JvmField
    val a: ByteString = "/".encodeUtf8()

    @JvmField
    val b: ByteString = "\\".encodeUtf8()
}
