package draw

import androidx.compose.ui.graphics.layer.GraphicsLayer
import graphics.GraphicsProvider

/**
 * The graphics layers a drawing node records into, made from [graphicsContext]; [release] gives
 * them all back to the context they came from.
 */
class LayerCache {

    var graphicsContext: GraphicsProvider? = null

    private val layers = ArrayList<GraphicsLayer>()

    /** A new layer from [graphicsContext], kept until [release]. */
    fun obtainLayer(): GraphicsLayer {
        val context = checkNotNull(graphicsContext) { "No graphics context" }
        return context.createGraphicsLayer().also { layers.add(it) }
    }

    /** Releases every layer made so far. */
    fun release() {
        val context = graphicsContext
        if (context != null) {
            layers.forEach { context.releaseGraphicsLayer(it) }
        }
        layers.clear()
    }
}
