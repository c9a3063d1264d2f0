@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPE_PARAMETER_BOUND")

package T

import android.view.ViewGroup
import androidx.compose.material.ripple.RippleContainer

/** Ripple containers. */
object z_2 {
    /**
     * The ripple container among the children of [view]; a new one is made and added to [view]
     * when there is none yet.
     */
    @JvmStatic
    internal fun a(view: ViewGroup): RippleContainer {
        for (index in 0 until view.childCount) {
            val child = view.getChildAt(index)
            if (child is RippleContainer) {
                return child
            }
        }
        return RippleContainer(view.context).also { view.addView(it) }
    }
}
