package nodes

/** A [Node] that has a name; named siblings are ordered by [name]. */
interface NamedNode : Node {
    val name: String
}
