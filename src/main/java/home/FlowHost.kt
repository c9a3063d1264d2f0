package home

/**
 * A screen host whose flows read the objects of its [components] (the settings [provider] among
 * them).
 */
interface FlowHost {
    val components: Components

    /** The objects a host's flows use. */
    class Components(@JvmField val provider: Any?)
}
