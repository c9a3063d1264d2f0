package paths

typealias PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder

/** A new path builder; [capacity] is the number of nodes expected, which the builder does not need ahead. */
@Suppress("UNUSED_PARAMETER")
fun PathBuilder(capacity: Int): PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder()
