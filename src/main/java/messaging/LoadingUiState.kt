package messaging

/** Whether a list of the messaging screens is loading its first page, shown, or failed to load. */
enum class LoadingUiState {
    /** The first page is loading; the list shows its progress. */
    LOADING,

    /** The list shows what was loaded (possibly nothing). */
    LOADED,

    /** The first page could not be loaded; the list offers to try again. */
    ERROR,
}
