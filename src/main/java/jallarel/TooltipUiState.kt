package jallarel

/**
 * What the price tooltip shows: the lowest or the highest price allowed.
 */
sealed interface TooltipUiState
