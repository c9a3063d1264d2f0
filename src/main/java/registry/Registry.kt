package registry

/**
 * A registry of one [kind], shared through a view by the adapters that read it.
 */
class Registry(@JvmField val kind: Int)
