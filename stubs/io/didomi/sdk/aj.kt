// Stand-in for an internal class of the Didomi consent SDK (the click of a purpose row in the notice list), which the build cannot get (Didomi is
// not served). The click goes to the row's listener.
package io.didomi.sdk

import android.view.View

class aj {
    companion object {
        /** Hands the purpose item and the clicked view to the row's listener. */
        @JvmStatic
        fun d(row: wi_2.a_2, item: ij_2.d_2, view: View) {
            row.listener?.invoke(item, view)
        }
    }
}
