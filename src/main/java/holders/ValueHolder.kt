package holders

/** Holds a [value] handed on as it is. */
class ValueHolder(@JvmField val value: Any?)
