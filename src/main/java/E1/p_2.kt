package E1

import android.view.View

/**
 * An accessibility action performed on a view (AndroidX core's AccessibilityViewCommand, without
 * arguments); returns whether the action was handled.
 */
fun interface p_2 {
    fun f(view: View): Boolean
}
