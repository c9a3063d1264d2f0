package T7

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** Material's transient bottom bar, the base of the snack bar [k_2]. */
typealias i_2 = BaseTransientBottomBar<Snackbar>

/** The bar's own view, holding its message and action. */
val i_2.i: View
    get() = view

/** Keeps the bar above [anchor], such as the bottom navigation, instead of over it. */
fun i_2.g(anchor: View?): Snackbar = setAnchorView(anchor)

/** Shows the bar, or queues it behind the one on screen. */
fun i_2.h() = show()

/**
 * Hides the bar for [event], one of the BaseCallback DISMISS_EVENT_ values; from outside the bar
 * only the manual dismiss (3) can be asked, which is what the app asks.
 */
fun i_2.b(event: Int) = dismiss()
