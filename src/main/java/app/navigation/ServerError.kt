package app.navigation

import it.mivenia.android.R
import kotlinx.parcelize.Parcelize

/**
 * Error message for a request the server answered with an error; it shows the generic error
 * string and has no per-instance data.
 */
@Parcelize
data object ServerError : ResourceMessage(
    stringRes = R.string.common_generic_error,
)
