// Stand-in for an internal class of the Didomi consent SDK (a row of the purposes list in the
// preferences screen), which the build cannot get (Didomi is not served). The click of the row goes
// to its listener.
package io.didomi.sdk

import android.view.View

class j2_2 {
    /** Told the position of the clicked row and its view; none until the list sets one. */
    var listener: ((Int, View) -> Unit)? = null

    companion object {
        /** Hands the clicked row's [position] and [view] to the row's listener. */
        @JvmStatic
        fun b(row: j2_2, position: Int, view: View) {
            row.listener?.invoke(position, view)
        }
    }
}
