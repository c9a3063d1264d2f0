package common

/**
 * Actions waiting to be carried out, at most [capacity] of them: when the buffer is full the
 * oldest action is dropped to make room for the newest.
 */
class ActionBuffer(val capacity: Int) {
    private val actions = ArrayDeque<Any>(capacity)

    /** Adds [action] behind the others, dropping the oldest one when [capacity] is reached. */
    @Synchronized
    fun add(action: Any) {
        if (actions.size >= capacity) {
            actions.removeFirst()
        }
        actions.addLast(action)
    }

    /** Takes every waiting action, oldest first, leaving the buffer empty. */
    @Synchronized
    fun drain(): List<Any> {
        val drained = actions.toList()
        actions.clear()
        return drained
    }
}
