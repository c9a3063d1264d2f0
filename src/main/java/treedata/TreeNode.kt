package treedata

/**
 * A node of a selection tree, such as the metro tree of cities and their stations: it carries the
 * value it shows (a city or a station group).
 */
class TreeNode(private val value: Any?) {

    /** The value this node shows. */
    fun getValue(): Any? = value
}
