package constrainttrackers

import constraintcontrollers.ConstraintListener

/**
 * Tracks a device state (network, battery, storage) for the listeners of a work constraint. It
 * tracks only while it has listeners: the first one added starts it and [stopTracking] is called
 * once the last one is gone. [lock] guards [listeners] and the start and stop.
 */
abstract class StateTracker {

    @JvmField
    val lock = Any()

    @JvmField
    val listeners = LinkedHashSet<ConstraintListener>()

    /** The state as last seen, or null before tracking started. */
    @Volatile
    var currentState: Any? = null
        private set

    /** Adds [listener] and tells it the current state; starts tracking for the first one. */
    fun addListener(listener: ConstraintListener) {
        synchronized(lock) {
            if (listeners.add(listener)) {
                if (listeners.size == 1) {
                    currentState = readState()
                    startTracking()
                }
                listener.onConstraintChanged(currentState)
            }
        }
    }

    /** Records a new state and tells every listener of it. */
    fun setState(newState: Any?) {
        val toNotify = synchronized(lock) {
            if (currentState == newState) return
            currentState = newState
            listeners.toList()
        }
        toNotify.forEach { it.onConstraintChanged(newState) }
    }

    /** The device state as it is now. */
    abstract fun readState(): Any?

    abstract fun startTracking()

    abstract fun stopTracking()
}
