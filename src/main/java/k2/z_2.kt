package k2

/**
 * A viewport hint of a paging stream: how far the list is from the loaded edge ([hint]), tagged
 * with the [generationId] of the paging source it was given for.
 */
class z_2(@JvmField val generationId: Int, @JvmField val hint: Any)
