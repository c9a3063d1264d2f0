/*
 * Tooltip state carrying the minimum price as ready-to-show text.
 */
package jallarel

data class LowerPrice(
    val minPrice: String,
) : TooltipUiState
