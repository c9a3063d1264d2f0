package proposalstate

/**
 * What the price proposal screen shows: its texts, the typed price, the price as a percent
 * change, the error under it, and whether the proposal can be sent.
 */
data class UiState(
    val title: String?,
    val description: String?,
    val input: InputState,
    val price: PriceFormat,
    val lowerErrorText: String?,
    val upperErrorText: String?,
    val hint: String?,
    val error: PriceError,
    val isSubmitEnabled: Boolean,
)
