package search2

/**
 * Holds the two string forms of a number: trunc and norm.
 */
data class RoundedNumber(val trunc: String, val norm: String)
