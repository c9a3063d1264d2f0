package layoutnode

/**
 * A layer's coordinates: its measured [size] (packed width and height in pixels) and the modifier
 * node it belongs to, which may have been detached since.
 */
class AttachableNode(var size: Long) {

    private val modifierNode = ModifierNode()

    /** The modifier node these coordinates belong to. */
    fun node(): ModifierNode = modifierNode

    /** A modifier node; [attached] while it is part of a layout. */
    class ModifierNode {
        var attached: Boolean = false
    }
}
