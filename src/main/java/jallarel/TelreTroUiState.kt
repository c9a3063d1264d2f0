/*
 * Module-internal immutable screen state: formatted prices, the proposed-price field, the
 * difference, the limits, the tooltip state and the button flag.
 */
package jallarel

internal data class TelreTroUiState(
    val startingPrice: String,
    val placeholderPrice: String,
    val proposedPrice: TextFieldUiState,
    val priceDifference: PriceDifferenceUiState,
    val minPrice: String,
    val maxPrice: String,
    val maxPercentage: String,
    val tooltipUiState: TooltipUiState,
    val isButtonEnabled: Boolean,
)
