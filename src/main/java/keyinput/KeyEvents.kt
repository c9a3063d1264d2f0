package keyinput

import android.view.KeyEvent

/** Reads of Android key events in the terms Compose's key input uses. */
object KeyEvents {

    /** The Compose key event type of [event]: 2 for a key press, 1 for a release, 0 otherwise. */
    @JvmStatic
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
