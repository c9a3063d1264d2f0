package T7

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** The bar's own view, holding its message and action. */
val BaseTransientBottomBar<Snackbar>.i: View
    get() = view

/** Keeps the bar above [anchor], such as the bottom navigation, instead of over it. */
fun BaseTransientBottomBar<Snackbar>.g(anchor: View?): Snackbar = setAnchorView(anchor)

/** Shows the bar, or queues it behind the one on screen. */
fun BaseTransientBottomBar<Snackbar>.h() = show()

/**
 * Hides the bar for [event], one of the BaseCallback DISMISS_EVENT_ values; from outside the bar
 * only the manual dismiss (3) can be asked, which is what the app asks.
 */
fun BaseTransientBottomBar<Snackbar>.b(event: Int) = dismiss()
