package app.binding

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view among the children of a layout, as generated view bindings do. */
object ViewLookup {

    /** The child of [view] with [id], or null when the layout has none. */
    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById<View>(view, id)
}
