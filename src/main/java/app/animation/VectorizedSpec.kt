package app.animation

/**
 * A vector animation that runs for a fixed time.
 */
interface VectorizedSpec : SearchState
