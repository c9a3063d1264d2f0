// Stand-in for an internal class of the Didomi consent SDK (the purposes screen), which the build cannot get
// (Didomi is not served). A tapped category goes to the screen's listener.
package io.didomi.sdk

import android.view.View
import android.widget.Button
import io.didomi.sdk.purpose.common.model.PurposeCategory

/** The purposes screen: a tapped purpose category goes to [onCategoryClick]. */
class ib_2 {
    var onCategoryClick: ((PurposeCategory) -> Unit)? = null

    companion object {
        /** Hands [category], shown by [button], to the listener of [screen]. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun m0(screen: ib_2, category: PurposeCategory, button: Button, view: View?) {
            screen.onCategoryClick?.invoke(category)
        }
    }
}
