package flow

/**
 * State holder whose value can be read and set from any code and observed as a flow.
 */
interface EventFlow : MutableValueFlow {

    /**
     * Replaces the value with [newState] when it currently equals [expectedState]; a null
     * [expectedState] replaces it whatever it holds. Returns whether the value was replaced.
     */
    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        if (expectedState == null) {
            value = newState
            return true
        }
        return compareAndSet(expectedState, newState)
    }

    /** Same as [updateState], under the name the screens' result listeners call it by. */
    fun update(expectedState: Any?, newState: Any?): Boolean = updateState(expectedState, newState)
}
