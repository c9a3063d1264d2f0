package paths

/**
 * One command of SVG path data: its letter [type] (such as 'M' or 'z') and its numbers [params].
 */
class PathNode(val type: Char, val params: FloatArray) {

    /** A copy of [node], with its own copy of the numbers. */
    constructor(node: PathNode) : this(node.type, node.params.copyOf())
}
