// Stand-in for an internal class of the Didomi consent SDK (the styling of its buttons), which the build cannot get
// (Didomi is not served).
package io.didomi.sdk

import android.graphics.drawable.GradientDrawable
import android.widget.TextView

class nk {
    companion object {
        /** Uses [background] as the background of [textView]. */
        @JvmStatic
        fun b(textView: TextView, background: GradientDrawable) {
            textView.background = background
        }
    }
}
