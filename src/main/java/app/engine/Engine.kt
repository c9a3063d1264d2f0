package app.engine

/**
 * A script engine loaded from [source] with [options]; [close] releases it, after which it takes
 * no more calls.
 */
class Engine(val source: EngineSource, val options: EngineOptions) {

    /** False once the engine has been closed. */
    var isOpen: Boolean = true
        private set

    /** Releases the engine. */
    fun close() {
        isOpen = false
    }
}
