package matching

import android.view.View
import java.lang.ref.WeakReference

/**
 * A view found by walking a view hierarchy along a path, with [viewMapKey], the chain of child
 * positions that leads to it (for example "root.2.0"). The view is held weakly, so a match does
 * not keep a closed screen alive.
 */
class MatchedView(view: View?, val viewMapKey: String) {

    private val viewReference = WeakReference(view)

    /** The matched view, or null once it has been collected. */
    val view: View?
        get() = viewReference.get()
}
