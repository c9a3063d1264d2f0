package search2

/**
 * Pairs a raw numeric value with its display string.
 */
data class FormattedNumber(val value: String, val formatted: String) {

    /** The raw numeric value: [value] under the name the filter chips read. */
    val raw: String
        get() = value

    /** The display string, [formatted], under the name the numeric filter options read. */
    val label: String
        get() = formatted
}
