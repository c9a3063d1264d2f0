package app.locality.flow

/** State of the locality search bar: loading clears the text; the cancel button may show. */
data class SearchBarState(
    val isLoading: Boolean,
    val isCancelVisible: Boolean,
)
