package validation

/**
 * An input [value] and whether it failed its check.
 */
data class ValidatedValue(val value: String, val isInvalid: Boolean)
