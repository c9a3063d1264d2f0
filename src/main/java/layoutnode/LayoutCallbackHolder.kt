package layoutnode

/**
 * Holds where a layout callback comes from ([source]); the callback is looked up anew each time,
 * so a source that dropped it is no longer called.
 */
class LayoutCallbackHolder(val source: Source) {

    /** Gives the callback to run when a layer is placed, null when there is none. */
    fun interface Source {
        fun callback(): ((CoordinatorInfo) -> Unit)?
    }
}
