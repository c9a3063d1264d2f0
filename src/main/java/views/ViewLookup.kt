package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view among the children of a layout, as generated view bindings do.
 */
object ViewLookup {

    @JvmStatic
    fun findChild(view: View, id: Int): View? = ViewBindings.findChildViewById<View>(view, id)

    @JvmStatic
    fun findChildViewById(view: View?, id: Int): View? =
        if (view == null) null else ViewBindings.findChildViewById<View>(view, id)
}
