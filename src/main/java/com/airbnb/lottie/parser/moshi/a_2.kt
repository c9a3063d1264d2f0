package com.airbnb.lottie.parser.moshi

/**
 * What each ASCII character is written as inside a quoted JSON string: the control characters,
 * the quote and the backslash get an escape; null means the character is written unchanged.
 */
@JvmField
val JSON_REPLACEMENT_CHARS: Array<String?> = arrayOfNulls<String>(128).also { chars ->
    for (i in 0..0x1f) {
        chars[i] = String.format("\\u%04x", i)
    }
    chars['"'.code] = "\\\""
    chars['\\'.code] = "\\\\"
    chars['\t'.code] = "\\t"
    chars['\b'.code] = "\\b"
    chars['\n'.code] = "\\n"
    chars['\r'.code] = "\\r"
    chars['\u000c'.code] = "\\f"
}
