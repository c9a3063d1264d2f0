package app.callbacks

import android.view.View
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Asks the Android focus for [view] when Compose's focus owner wants it, moving in [direction]
 * (down when none) from [previouslyFocusedRect]; true when the view has focus already or takes it.
 */
internal fun AndroidComposeView.Companion.c(view: AndroidComposeView, direction: FocusDirection?, previouslyFocusedRect: Rect?): Boolean {
    if (view.isFocused || view.hasFocus()) return true
    val androidDirection = when (direction) {
        FocusDirection.Next -> View.FOCUS_FORWARD
        FocusDirection.Previous -> View.FOCUS_BACKWARD
        FocusDirection.Left -> View.FOCUS_LEFT
        FocusDirection.Right -> View.FOCUS_RIGHT
        FocusDirection.Up -> View.FOCUS_UP
        else -> View.FOCUS_DOWN
    }
    val rect = previouslyFocusedRect?.let {
        android.graphics.Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
    }
    return view.requestFocus(androidDirection, rect)
}
