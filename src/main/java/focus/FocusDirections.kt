package focus

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/** Moves focus between Compose content and the Android views around it. */
object FocusDirections {

    /**
     * The Android focus direction of a Compose focus direction (1 next, 2 previous, 3 left,
     * 4 right, 5 up, 6 down); null for enter, exit and any other value, which Android has none for.
     */
    @JvmStatic
    fun toAndroidFocusDirection(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    /**
     * Gives focus to [view], searching in [direction] from [rect] (null: from the view's own
     * bounds); true when the view holds focus afterwards. A view group that is already focused
     * keeps it.
     */
    @JvmStatic
    fun requestInteropFocus(view: View, direction: Int, rect: Rect?): Boolean {
        if (view is ViewGroup && view.isFocused) return true
        return view.requestFocus(direction, rect)
    }
}
