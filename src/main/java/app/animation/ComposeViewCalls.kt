package app.animation

import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView
import java.lang.reflect.Method

// The compose view calls of this package under the names its callers use.

/**
 * The compose view's own accessor to its view-group key dispatch (super.dispatchKeyEvent), which
 * the view runs for a key event that no composable consumed.
 */
private val superDispatchKeyEvent: Method by lazy {
    AndroidComposeView::class.java.declaredMethods
        .first { it.name.startsWith("access\$dispatchKeyEvent\$s") && it.parameterTypes.size == 2 }
        .apply { isAccessible = true }
}

/**
 * Hands [event] to [view]'s view-group key dispatch, past its compose key handling; true when a
 * view consumed it.
 */
internal fun AndroidComposeView.Companion.a(view: AndroidComposeView, event: KeyEvent): Boolean =
    superDispatchKeyEvent.invoke(null, view, event) as Boolean
