package e

/**
 * The activity base class with lifecycle, saved state and back dispatching, under the name the
 * app's code uses for it.
 */
typealias m = androidx.activity.ComponentActivity
