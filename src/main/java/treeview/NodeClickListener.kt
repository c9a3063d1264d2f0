package treeview

import treedata.TreeNode

/** Told when a node of a tree view is tapped. */
interface NodeClickListener {

    /** Handles the tap on [node]; true when the tap was taken care of. */
    fun matches(node: TreeNode): Boolean
}
