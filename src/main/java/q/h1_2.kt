package q

import android.graphics.Rect
import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi

/** appcompat's ViewUtils on API 29 and up, where the system window insets can be computed openly. */
@RequiresApi(29)
object h1_2 {

    /**
     * Computes which part of the system window insets in [inoutInsets] [view] consumes: the insets
     * left for the view replace [inoutInsets], and [outLocalInsets] receives the view's local part.
     */
    @JvmStatic
    fun a(view: View, inoutInsets: Rect, outLocalInsets: Rect) {
        val windowInsets = WindowInsets.Builder()
            .setSystemWindowInsets(android.graphics.Insets.of(inoutInsets))
            .build()
        val insets = view.computeSystemWindowInsets(windowInsets, outLocalInsets).systemWindowInsets
        inoutInsets.set(insets.left, insets.top, insets.right, insets.bottom)
    }
}
