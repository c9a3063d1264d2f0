package util

/**
 * A currency the user can choose: its ISO code and the label shown for it.
 */
data class CurrencyOption(
    val code: String,
    val label: String
)
