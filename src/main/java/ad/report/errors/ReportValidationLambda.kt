package ad.report.errors

import ad.report.user.EditValueAction
import ad.report.user.ReadyStatus

/**
 * Kind 0 pairs the text with the flag; any other kind gives [ReadyStatus] when the flag is set,
 * else an [EditValueAction] holding the text.
 */
fun validateReport(
    text: String?,
    email: Boolean,
    error: Int
) = when (error) {
    // Only kind 0 keeps both the text and the flag; the other kinds keep the text only when the
    // flag is false.
    0 -> EmailValidationStatus(text, email)
    else -> if (email) ReadyStatus.instance else EditValueAction(text)
}
