package registry

/**
 * A read-only view of [registry], handed to the code that looks entries up without changing them.
 */
class RegistryView(@JvmField val registry: Registry)
