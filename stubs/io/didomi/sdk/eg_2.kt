// Stand-in for an internal class of the Didomi consent SDK (the click of a consent category row), which the build cannot get (Didomi is
// not served). The click goes to the row's listener.
package io.didomi.sdk

import android.view.View

class eg_2 {
    companion object {
        /** Hands the chosen item's [id] to [callback]. */
        @JvmStatic
        fun f(callback: (String) -> Unit, id: String) = callback(id)

        /** Hands the category item and the clicked view to the row's listener. */
        @JvmStatic
        fun e(row: cg_2.f_2, item: vf_2.a_2, view: View) {
            row.listener?.invoke(item, view)
        }
    }
}
