// Stand-in for an internal class of the Didomi consent SDK (a screen showing a list), which the build cannot get
// (Didomi is not served). Once the list is laid out, the first item takes the focus.
package io.didomi.sdk

import androidx.recyclerview.widget.RecyclerView

open class zf_2 {
    /** The screen's deferred step that brings the list to the item at an index. */
    class d {
        companion object {
            /**
             * Brings the list of [screen] to the item at [index]; the stand-in screen holds no
             * list, so nothing moves.
             */
            @JvmStatic
            @Suppress("UNUSED_PARAMETER")
            fun b(screen: zf_2, index: Int) {
            }
        }
    }

    companion object {
        /** Gives the focus to the first item of [recyclerView], the list of [screen]. */
        @JvmStatic
        fun l0(recyclerView: RecyclerView, screen: zf_2) {
            recyclerView.getChildAt(0)?.requestFocus()
        }
    }
}
