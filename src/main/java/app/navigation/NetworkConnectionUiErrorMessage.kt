/*
 * Parcelable singleton message backed by a single, fixed string resource.
 */
package app.navigation

import it.mivenia.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
internal data object NetworkConnectionUiErrorMessage : ResourceMessage(
    stringRes = R.string.network_connection_ui_error_message_string_res,
)
