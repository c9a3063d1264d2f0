// Stand-in for an internal class of the Didomi consent SDK (a consent preferences row), which the build cannot get (Didomi is
// not served). It keeps the listener that the row's click is handed to.
package io.didomi.sdk

import android.view.View

class bc_2 {
    var listener: ((vb_2, View) -> Unit)? = null

    companion object {
        /** The row's click: hands the bound item and the clicked view to the row's listener. */
        @JvmStatic
        fun d(row: bc_2, item: vb_2, view: View) {
            row.listener?.invoke(item, view)
        }
    }
}
