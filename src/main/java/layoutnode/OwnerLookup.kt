package layoutnode

import placement.PlaceScope

/** Finds the owner (the hosting view) of a layout element. */
object OwnerLookup {

    /** The owner of [node]; throws IllegalStateException when it is not attached to one. */
    @JvmStatic
    fun requireOwner(node: OwnedNode): Owner =
        node.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")

    /** The host of attached layout elements: the scope its root is placed in. */
    class Owner(val placementScope: PlaceScope)

    /** A layout element that knows its owner, null while it is not attached. */
    interface OwnedNode {
        val owner: Owner?
    }
}
