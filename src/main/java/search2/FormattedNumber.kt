package search2

/**
 * Pairs a raw numeric value with its display string.
 */
data class FormattedNumber(val value: String, val formatted: String)
