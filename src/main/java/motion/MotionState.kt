package motion

/**
 * The animated state a layout or draw step was created for.
 */
typealias MotionState = androidx.compose.runtime.State<*>
