package nodes

/** A node of a tree that can be ordered with its siblings. */
interface Node
