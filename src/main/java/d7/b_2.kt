package d7

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * View binding helpers of the hand-written bindings.
 */
object b_2 {

    /** The descendant of [root] with the given [id], or null when there is none. */
    @JvmStatic
    fun j(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    /**
     * [text] in the current text style: [color] 0 keeps the style's color, [overflow] 2 ends a cut
     * line with an ellipsis and [maxLines] 0 allows any number of lines.
     */
    @JvmStatic
    fun c(
        text: String,
        modifier: androidx.compose.ui.Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = com.google.android.gms.internal.measurement.T1_2.e(text, modifier, color, overflow, maxLines, composer, changed, defaults)
}
