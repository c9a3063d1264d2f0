package search.results

import app.snackbar.ResultsSnackbarMessage

/** A confirmation to show in the results snackbar, such as a search edited or deleted elsewhere. */
data class SearchMessage(val message: ResultsSnackbarMessage)

/** A confirmation to show in the results snackbar, of any kind of [message]. */
data class SnackbarEvent(val message: Any)
