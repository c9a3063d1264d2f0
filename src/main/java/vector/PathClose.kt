package vector

import androidx.compose.ui.graphics.vector.PathNode

/**
 * The path node that closes the current contour.
 */
object PathClose {
    @JvmField
    val instance: PathNode = PathNode.Close
}
