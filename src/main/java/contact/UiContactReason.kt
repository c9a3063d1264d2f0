/*
 * Pairs a ContactReason with a string-resource title and a TextSource body for display.
 */
package contact

import androidx.annotation.StringRes
import app.ui.model2.TextSource
import contactform.ContactReason

internal data class UiContactReason(
    val contactReason: ContactReason,
    @StringRes val title: Int,
    val body: TextSource,
)
