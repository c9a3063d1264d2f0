package app.animation

/**
 * An animation spec with a fixed duration, turned into a vector animation for the values that
 * [NavigationRequest] converts.
 */
interface LocalitySearchViewModel {
    fun vectorize(request: NavigationRequest): VectorizedSpec
}
