package layoutnode

import androidx.compose.ui.graphics.GraphicsLayerScope
import placement.PlaceScope

/**
 * One layer of the chain that measures and places a layout element: its [parent] layer (null for
 * the outermost), the scope its children are placed in, and where it was itself placed.
 */
class Coordinator(val parent: Coordinator?) {

    /** The scope children of this layer are placed in. */
    var placementScope: PlaceScope = PlaceScope()

    /** Added to a requested position when this layer is placed (packed x and y in pixels). */
    var offsetCorrection: Long = 0L

    /** Whether this layer was placed under a motion frame of reference (a moving parent). */
    var isPlacedUnderMotionFrameOfReference: Boolean = false

    /** Where this layer was placed (packed x and y in pixels). */
    var position: Long = 0L
        private set

    /** The z index it was placed with. */
    var zIndex: Float = 0f
        private set

    /** The block that configures its graphics layer, null when it has none. */
    var layerBlock: ((GraphicsLayerScope) -> Unit)? = null
        private set

    /** Places this layer at [position] with [zIndex] and the graphics layer block [layerBlock]. */
    fun placeAt(position: Long, zIndex: Float, layerBlock: ((GraphicsLayerScope) -> Unit)?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}
