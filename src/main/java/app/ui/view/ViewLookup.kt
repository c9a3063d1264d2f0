package app.ui.view

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view among the children of a layout, as generated view bindings do.
 */
object ViewLookup {

    @JvmStatic
    fun <T : View> findChildView(view: View, id: Int): T? = ViewBindings.findChildViewById<T>(view, id)
}
