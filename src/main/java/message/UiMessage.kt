package message

import uitext.UiText

/**
 * A message shown to the user, carrying its [text] as a string resource or a plain string.
 */
data class UiMessage(val text: UiText)
