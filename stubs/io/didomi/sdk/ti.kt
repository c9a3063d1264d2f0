// Stand-in for an internal class of the Didomi consent SDK (the binding of a clickable item), which the build cannot
// get (Didomi is not served).
package io.didomi.sdk

import android.view.View

class ti {
    companion object {
        /** Runs the click of [item] for [view]. */
        @JvmStatic
        fun l0(view: View, item: p3_2) {
            item.onClick?.invoke(view)
        }
    }
}
