package wrappers

/** A value with a [tag] telling what it is, e.g. 21 for a map projection. */
class TaggedHolder(@JvmField val value: Any?, @JvmField val tag: Int)
