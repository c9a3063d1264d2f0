package viewcompat

import android.view.View
import java.util.WeakHashMap

/** Values kept for views while they live. */
object ViewTagStore {

    @JvmField
    val viewMap = WeakHashMap<View, Any>()
}
