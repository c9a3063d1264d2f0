/*
 * Parcelable singleton message whose text comes from one fixed string resource.
 */
package app.navigation

import it.mivenia.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
internal data object GenericUiErrorMessage : ResourceMessage(
    stringRes = R.string.generic_ui_error_message_string_res,
) {
    /** This message, for Java callers. */
    @JvmField
    val instance: GenericUiErrorMessage = this
}
