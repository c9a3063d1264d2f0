package viewbind

import android.view.View

/**
 * Finds the view with id [viewId] under [root] when a lazy view binding is first read. [kind] is
 * the variant id its callers pass.
 */
class LazyViewInitializer(
    private val root: View,
    private val viewId: Int,
    private val kind: Int,
) : () -> View? {

    override fun invoke(): View? = root.findViewById(viewId)
}
