package currency

/** The currency screen's state: the label of the selected currency. */
data class CurrencyUiState(
    val currency: String,
)
