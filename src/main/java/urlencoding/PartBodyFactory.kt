package urlencoding

/**
 * Percent-encoding of the names and values of a URL-encoded form body, as OkHttp's form builder
 * does it: characters of the encode set, control characters, non-ASCII characters and "%" are
 * written as UTF-8 bytes in %XX form, and "+" stands for a space.
 */
object PartBodyFactory {

    private const val HEX_DIGITS = "0123456789ABCDEF"

    /**
     * [input] from [pos] to [limit] with the characters of [encodeSet] encoded. [defaults] tells,
     * bit by bit, which arguments keep their default: bit 0 [pos] (start of the string), bit 1
     * [limit] (its end), bit 3 "already encoded" (off; when set by the caller, existing %XX escapes
     * and "+" are kept and tabs and line breaks dropped), bit 4 "strict" (off), bit 5 "plus is
     * space" (on when the caller sets it), bit 6 "unicode allowed" (off).
     */
    @JvmStatic
    fun canonicalize(input: String, pos: Int, limit: Int, encodeSet: String, defaults: Int): String {
        val start = if (defaults and 1 != 0) 0 else pos
        val end = if (defaults and 2 != 0) input.length else limit
        val alreadyEncoded = defaults and 8 == 0
        val strict = defaults and 16 == 0
        val plusIsSpace = defaults and 32 == 0
        val unicodeAllowed = defaults and 64 == 0

        var i = start
        while (i < end) {
            val codePoint = input.codePointAt(i)
            if (needsEncoding(input, i, end, codePoint, encodeSet, alreadyEncoded, strict, unicodeAllowed) ||
                codePoint == '+'.code && plusIsSpace
            ) {
                val out = StringBuilder()
                out.append(input, start, i)
                writeCanonicalized(out, input, i, end, encodeSet, alreadyEncoded, strict, plusIsSpace, unicodeAllowed)
                return out.toString()
            }
            i += Character.charCount(codePoint)
        }
        // Nothing to encode: the range is returned as it is.
        return input.substring(start, end)
    }

    private fun needsEncoding(
        input: String,
        index: Int,
        limit: Int,
        codePoint: Int,
        encodeSet: String,
        alreadyEncoded: Boolean,
        strict: Boolean,
        unicodeAllowed: Boolean,
    ): Boolean =
        codePoint < 0x20 ||
            codePoint == 0x7f ||
            codePoint >= 0x80 && !unicodeAllowed ||
            codePoint < 0x80 && codePoint.toChar() in encodeSet ||
            codePoint == '%'.code && (!alreadyEncoded || strict && !isPercentEncoded(input, index, limit))

    private fun writeCanonicalized(
        out: StringBuilder,
        input: String,
        pos: Int,
        limit: Int,
        encodeSet: String,
        alreadyEncoded: Boolean,
        strict: Boolean,
        plusIsSpace: Boolean,
        unicodeAllowed: Boolean,
    ) {
        var i = pos
        while (i < limit) {
            val codePoint = input.codePointAt(i)
            if (alreadyEncoded &&
                (codePoint == '\t'.code || codePoint == '\n'.code || codePoint == '\u000c'.code || codePoint == '\r'.code)
            ) {
                // Tabs and line breaks are dropped from already encoded text.
            } else if (codePoint == '+'.code && plusIsSpace) {
                // An encoded "+" already means a space; a literal "+" must be escaped.
                out.append(if (alreadyEncoded) "+" else "%2B")
            } else if (needsEncoding(input, i, limit, codePoint, encodeSet, alreadyEncoded, strict, unicodeAllowed)) {
                val bytes = String(Character.toChars(codePoint)).toByteArray(Charsets.UTF_8)
                for (byte in bytes) {
                    val b = byte.toInt() and 0xff
                    out.append('%').append(HEX_DIGITS[b shr 4]).append(HEX_DIGITS[b and 0xf])
                }
            } else {
                out.appendCodePoint(codePoint)
            }
            i += Character.charCount(codePoint)
        }
    }

    /** Whether [input] has a %XX escape at [index], within [limit]. */
    private fun isPercentEncoded(input: String, index: Int, limit: Int): Boolean =
        index + 2 < limit &&
            input[index] == '%' &&
            Character.digit(input[index + 1], 16) != -1 &&
            Character.digit(input[index + 2], 16) != -1
}
