package render

/**
 * Whether an animation's frames are drawn off the main thread: the Lottie setting, under the name
 * the animation update listeners give it.
 */
typealias UpdateMode = com.airbnb.lottie.AsyncUpdates
