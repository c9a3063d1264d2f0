package country

/** The country screen's state: the label of the selected country. */
data class CountryUiState(
    val label: String,
)
