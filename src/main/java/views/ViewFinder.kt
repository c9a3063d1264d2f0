package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view among the children of a layout, as generated view bindings do.
 */
object ViewFinder {

    @JvmStatic
    fun findChildView(view: View, id: Int): View? = ViewBindings.findChildViewById<View>(view, id)

    @JvmStatic
    fun <T : View> findChildViewById(view: View, id: Int): T? = ViewBindings.findChildViewById<T>(view, id)

    @JvmStatic
    fun <T : View> findViewInChildren(view: View, id: Int): T? = ViewBindings.findChildViewById<T>(view, id)
}
