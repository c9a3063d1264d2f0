package viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view among the children of a layout, as generated view bindings do.
 */
object ChildViews {

    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById<View>(view, id)
}
