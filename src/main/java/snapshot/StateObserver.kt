package snapshot

/**
 * Observes the state reads of scopes and tells each scope's callback when a value it read has
 * changed. Changes arrive with [onChanges]; [drainChanges] turns them into invalidated scopes of
 * [observedScopes], which are then told, one pass at a time, while [sendingNotifications] keeps a
 * notification from starting a nested pass.
 */
class StateObserver {

    val observedScopes = Scopes()

    var sendingNotifications = false

    private val pendingChanges = ArrayDeque<Set<Any>>()

    /** Queues a set of changed state values. */
    fun onChanges(changes: Set<Any>) {
        synchronized(pendingChanges) { pendingChanges.addLast(changes) }
    }

    /** The scope maps, readable by index through [content] up to [size] without allocating. */
    class Scopes {
        var content: Array<Any?> = arrayOfNulls(16)
            private set

        var size: Int = 0
            private set

        fun add(scopeMap: ScopeMap) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = scopeMap
        }
    }

    companion object {

        /**
         * Takes the queued changes and marks the scopes that read them; true when any scope was
         * invalidated, so its callback is due.
         */
        @JvmStatic
        fun drainChanges(observer: StateObserver): Boolean {
            var invalidated = false
            while (true) {
                val changes = synchronized(observer.pendingChanges) { observer.pendingChanges.removeFirstOrNull() }
                    ?: return invalidated
                synchronized(observer.observedScopes) {
                    val scopes = observer.observedScopes
                    for (i in 0 until scopes.size) {
                        if ((scopes.content[i] as ScopeMap).recordInvalidation(changes)) invalidated = true
                    }
                }
            }
        }
    }
}
