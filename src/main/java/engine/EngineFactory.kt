package engine

/** Builds the engine an image loader runs its loads on. */
fun interface EngineFactory {
    fun createEngine(): Any?
}
