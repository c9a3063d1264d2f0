package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

/** Key input modifiers, under the names the composer-level code uses. */
object a_2 {

    /**
     * [modifier] whose focused content lets [onKeyEvent] see each key event first; the event goes
     * no further when it answers true.
     */
    @JvmStatic
    fun a(modifier: Modifier, onKeyEvent: (KeyEvent) -> Boolean): Modifier = modifier.onPreviewKeyEvent(onKeyEvent)
}
