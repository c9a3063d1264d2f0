/*
 * Tooltip state carrying the maximum price as ready-to-show text.
 */
package jallarel

data class HigherPrice(
    val maxPrice: String,
) : TooltipUiState
