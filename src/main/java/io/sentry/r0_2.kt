package io.sentry

/**
 * A node of a JSON document being read into plain values: a map, an array, a name or a primitive.
 */
interface r0_2 {
    /** The value the node stands for: the map, the list, the name or the primitive itself. */
    fun getValue(): Any?
}
