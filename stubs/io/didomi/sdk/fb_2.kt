// Stand-in for an internal class of the Didomi consent SDK (a row of notice buttons), which the build cannot get
// (Didomi is not served). A tapped button goes to the row's listener.
package io.didomi.sdk

import android.view.View
import androidx.appcompat.widget.AppCompatButton

/** A row of notice buttons: a tapped button goes to [listener]. */
class fb_2 {
    var listener: ((pb_2.a_2) -> Unit)? = null

    companion object {
        /** Hands [item], the button shown by [button], to the listener of [row]. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun d(button: AppCompatButton, row: fb_2, item: pb_2.a_2, view: View?) {
            row.listener?.invoke(item)
        }
    }
}
