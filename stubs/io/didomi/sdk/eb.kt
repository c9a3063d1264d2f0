// Stand-in for an internal class of the Didomi consent SDK (a row of a consent list), which the build cannot get
// (Didomi is not served). A row's click goes to its screen's listener.
package io.didomi.sdk

import android.view.View

/** A consent list row. */
class eb {
    companion object {
        /** Hands [item], the item of the tapped [row], to the listener of [screen]. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun b(screen: mc_2, item: sb_2, row: eb, view: View?) {
            screen.onItemClick?.invoke(item)
        }
    }
}
