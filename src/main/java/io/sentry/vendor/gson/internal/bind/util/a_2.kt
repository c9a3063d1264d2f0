package io.sentry.vendor.gson.internal.bind.util

import java.text.ParsePosition
import java.util.Date
import java.util.TimeZone

/**
 * Sentry's vendored Gson ISO 8601 helpers ([ISO8601Utils]) under their short names; the padding
 * helper is private in the library, so it is written out here.
 */
object a_2 {
    /** The UTC time zone that ISO 8601 dates are written in. */
    @JvmField
    val a: TimeZone = ISO8601Utils.TIMEZONE_UTC

    /** Appends [value] to [builder], left-padded with zeros to [length] digits. */
    @JvmStatic
    fun b(builder: StringBuilder, value: Int, length: Int) {
        val digits = value.toString()
        for (index in length - digits.length downTo 1) {
            builder.append('0')
        }
        builder.append(digits)
    }

    /** Parses the ISO 8601 date in [date] from [position], moving it past the parsed text. */
    @JvmStatic
    fun c(date: String, position: ParsePosition): Date = ISO8601Utils.parse(date, position)
}
