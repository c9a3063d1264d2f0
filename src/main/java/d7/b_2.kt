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
}
