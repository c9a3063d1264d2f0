// Stand-in for an internal class of the Didomi consent SDK (the click of a vendor row in the notice list), which the build cannot get (Didomi is
// not served). The click goes to the row's listener.
package io.didomi.sdk

import android.view.View

class bj_2 {
    companion object {
        /** Hands the vendor item and the clicked view to the row's listener. */
        @JvmStatic
        fun d(row: wi_2.a_2, item: ij_2.e_2, view: View) {
            row.listener?.invoke(item, view)
        }
    }
}
