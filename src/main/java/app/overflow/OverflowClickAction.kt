package app.overflow

import android.view.View

/** What a tap on an overflow (more options) button does; it gets the tapped [View]. */
fun interface OverflowClickAction {

    fun invoke(view: View)
}
