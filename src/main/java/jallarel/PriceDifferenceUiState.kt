/*
 * Module-internal pair of a difference value as text and its percentage state.
 */
package jallarel

internal data class PriceDifferenceUiState(
    val value: String,
    val percentageState: CacheFormat,
)
