package workimpl

import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl

/**
 * A chain of work requests to enqueue together: WorkManager's continuation, with the manager that
 * runs it.
 */
class WorkChain(val continuation: WorkContinuationImpl) {

    /** The WorkManager the chain is enqueued on. */
    val runtime: WorkManagerImpl
        get() = continuation.workManagerImpl

    override fun toString(): String = continuation.toString()

    companion object {
        /**
         * True when a request of [chain] or of one of its parents is also a prerequisite of it.
         * [visited] holds the ids of the requests on the path walked so far; it is left as given.
         */
        @JvmStatic
        fun hasCycles(chain: WorkChain, visited: MutableSet<String>): Boolean =
            hasCycles(chain.continuation, visited)

        private fun hasCycles(continuation: WorkContinuationImpl, visited: MutableSet<String>): Boolean {
            val ids = continuation.ids
            visited.addAll(ids)
            val prerequisites = WorkContinuationImpl.prerequisitesFor(continuation)
            if (visited.any { it in prerequisites }) {
                return true
            }
            continuation.parents?.forEach { parent ->
                if (hasCycles(parent, visited)) {
                    return true
                }
            }
            visited.removeAll(ids.toSet())
            return false
        }
    }
}
