package refs

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

/** Runs [cleanup] once [referent] is collected and the reference is taken from [queue]. */
class CleanupRef(referent: Any, queue: ReferenceQueue<Any>, private val cleanup: Runnable) : PhantomReference<Any>(referent, queue) {

    fun clean() {
        cleanup.run()
    }
}
