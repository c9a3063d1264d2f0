// Stand-in for an internal class of the Didomi consent SDK (a vendor list row), which the build cannot get (Didomi is
// not served). It keeps the listener that the row's click is handed to.
package io.didomi.sdk

import android.view.View

class zl_2 {

    /** A vendor row: its click goes to listener with the item bound to it. */
    class a_2 {
        var listener: ((vl_2.e_2, View) -> Unit)? = null
    }

    companion object {
        /** Hands [vendor], the vendor of the tapped [row], to the listener of [screen]. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun b(screen: am_2, vendor: vl_2.a_2, row: zl_2, view: View?) {
            screen.onVendorClick?.invoke(vendor)
        }
    }
}
