package app.animation

/**
 * Converts the animated values to and from the vectors an animation spec works on.
 */
interface NavigationRequest
