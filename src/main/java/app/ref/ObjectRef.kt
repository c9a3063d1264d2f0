package app.ref

/**
 * A mutable reference shared between a callback and the code that created it, so either side sees
 * the value the other last set.
 */
class ObjectRef(@JvmField var value: Any? = null)
