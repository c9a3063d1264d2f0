package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Focus modifiers, under the names the composer-level code uses. */
object a_2 {

    /** [modifier] that [focusRequester] moves the focus to. */
    @JvmStatic
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
