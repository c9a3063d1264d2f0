package layoutnode

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A request to place a layer: at [position] (packed x and y in pixels), with [zIndex], and with
 * the graphics layer block [layerBlock] (null to place it without a layer).
 */
class PlacementArgs(
    val position: Long,
    val zIndex: Float,
    val layerBlock: ((GraphicsLayerScope) -> Unit)?,
)
