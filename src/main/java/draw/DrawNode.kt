package draw

import graphics.GraphicsProvider

/**
 * A drawing node: the [owner] it is attached to (null while detached) and the [layerCache] of
 * graphics layers it draws with, made on first use.
 */
open class DrawNode {

    var owner: Owner? = null

    var layerCache: LayerCache? = null

    /** What a node is attached to: gives the graphics context that layers are made from. */
    interface Owner {
        val graphicsContext: GraphicsProvider
    }
}
