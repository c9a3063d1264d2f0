// Stand-in for an internal class of the Didomi consent SDK (the vendor list adapter), which the build cannot get (Didomi is
// not served). A row's click goes to the row's listener.
package io.didomi.sdk

import android.view.View

class gm_2 {
    companion object {
        /** Hands the vendor item and the clicked view to the row's listener. */
        @JvmStatic
        fun f(row: zl_2.a_2, item: vl_2.e_2, view: View) {
            row.listener?.invoke(item, view)
        }

        /** The adapter's own form of the row click: the same hand-over. */
        @JvmStatic
        fun d(adapter: gm_2, row: zl_2.a_2, item: vl_2.e_2, view: View?) {
            if (view != null) f(row, item, view)
        }
    }
}
