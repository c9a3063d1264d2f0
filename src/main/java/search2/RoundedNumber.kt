package search2

/**
 * Holds the two string forms of a number: trunc and norm.
 */
data class RoundedNumber(val trunc: String, val norm: String) {

    /** The whole number, formatted: [norm] under the name the filter summaries read. */
    val full: String
        get() = norm

    /** The shortened number (as in "2K"): [trunc] under the name the filter summaries read. */
    val compact: String
        get() = trunc
}
