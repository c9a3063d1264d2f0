/*
 * Holds a validity flag together with an optional reason text.
 */
package search2

data class SearchValidityResult(
    val isValid: Boolean,
    val reason: String?
)
