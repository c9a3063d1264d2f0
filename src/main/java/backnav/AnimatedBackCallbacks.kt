package backnav

/**
 * The back callbacks of Android 14 (API 34) and later, which also pass the predictive back
 * gesture's progress to the target.
 */
class AnimatedBackCallbacks : BackCallbacks()
