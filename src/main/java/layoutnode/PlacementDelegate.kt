package layoutnode

/**
 * Places a layout element ([node]) for its parent through the layer that wraps it
 * ([coordinator]).
 */
class PlacementDelegate(val node: OwnerLookup.OwnedNode, private val outerCoordinator: Coordinator) {

    /** The outermost layer of the element. */
    fun coordinator(): Coordinator = outerCoordinator
}
