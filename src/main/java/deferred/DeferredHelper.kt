package deferred

import android.os.Bundle
import java.util.LinkedList

/**
 * Holds the lifecycle calls made before the [delegate] exists: they wait in [pendingActions], in
 * order, and run once it is set; [savedState] keeps the state given to onCreate until then.
 */
class DeferredHelper {

    @JvmField
    var delegate: LifecycleDelegate? = null

    @JvmField
    val pendingActions: LinkedList<Runnable> = LinkedList()

    @JvmField
    var savedState: Bundle? = null
}
