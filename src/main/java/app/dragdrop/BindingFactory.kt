package app.dragdrop

import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutCoordinates

/** Hit tests for drag and drop nodes. */
object BindingFactory {

    /**
     * Whether [position] (two floats packed in a long, x in the high half, y in the low half, root
     * coordinates) lies inside [node]'s bounds, edges included. A detached node, or one whose
     * layout is not attached, contains nothing.
     */
    @JvmStatic
    fun containsPosition(node: AdInfo, position: Long): Boolean {
        if (!node.node.isAttached) {
            return false
        }
        val coordinates = node.requireLayoutCoordinates()
        if (!coordinates.isAttached) {
            return false
        }
        val x = Float.fromBits((position ushr 32).toInt())
        val y = Float.fromBits(position.toInt())
        val topLeft = coordinates.positionInRoot()
        val right = topLeft.x + coordinates.size.width
        val bottom = topLeft.y + coordinates.size.height
        return x >= topLeft.x && x <= right && y >= topLeft.y && y <= bottom
    }
}
