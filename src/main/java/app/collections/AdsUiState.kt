package app.collections

/**
 * What the saved-ads container shows above its list: the buttons that add a collection, nothing,
 * or a message about the number of collections.
 */
sealed interface AdsUiState

/** One add-collection button is shown for each entry of [buttons]. */
data class AdsButtonsShown(val buttons: List<Any?>) : AdsUiState

/** No add-collection button is shown. */
data object AdsButtonsHidden : AdsUiState

/** The [message] about the collections is shown instead of buttons. */
data class AdsMessageShown(val message: String) : AdsUiState
