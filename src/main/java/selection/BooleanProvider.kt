package selection

import androidx.compose.ui.focus.FocusRequester

/**
 * What moves the focus to a token field's text input, as the Java token field page holds it;
 * [requester] is Compose's own.
 */
class BooleanProvider(@JvmField val requester: FocusRequester) {

    constructor() : this(FocusRequester())

    /** Moves the focus to the input. */
    fun requestFocus() = requester.requestFocus()
}
