package forwarding

import app.core.ProfileHelper
import app.core.UpdateHandler

/**
 * Listens to an event source on behalf of [owner] and forwards each event to it. [kind] 0: the
 * owner is a [ProfileHelper] built with an event source, which keeps the events seen in its set
 * (source) and tells its [UpdateHandler] (target), when it has one, of each event not seen yet.
 */
class ForwardingListener(@JvmField val owner: Any?, @JvmField val kind: Int) {

    fun onEvent(event: Any?) {
        val helper = owner as ProfileHelper
        @Suppress("UNCHECKED_CAST")
        val seen = helper.source as MutableSet<Any?>
        val added = synchronized(seen) { seen.add(event) }
        if (added) {
            (helper.target as UpdateHandler?)?.onUpdate(event)
        }
    }
}
