package helpers

/** Writes the composite key hash of the layout node being composed; the same as [support.NodeUpdates]. */
typealias HashUtils = support.NodeUpdates
