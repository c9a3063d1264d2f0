package reasonitem

import contactform.ContactReason
import uitext.UiText

/**
 * The chosen reason for contacting an advertiser, with its label resource and the message text
 * proposed for it.
 */
data class ReasonItem(
    val reason: ContactReason,
    val labelRes: Int,
    val text: UiText,
)
