package app.tabs

import app.analytics2.EntryPoint

/**
 * The entry point that the next screen opened from the tabs is tracked with.
 */
object EntryPointStorage {

    /** The stored entry point, null until one is set. */
    @Volatile
    var entryPoint: EntryPoint? = null
        private set

    fun set(entryPoint: EntryPoint) {
        this.entryPoint = entryPoint
    }
}
