package viewfinder

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view [id] among the children of [view], as generated view bindings find it. */
fun <T : View> findViewInChildren(view: View, id: Int): T? = ViewBindings.findChildViewById<T>(view, id)
