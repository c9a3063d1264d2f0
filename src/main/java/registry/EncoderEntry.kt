package registry

import encoding.ResourceEncoder

/**
 * A resource encoder registered for [resourceClass]; it also serves the subclasses of that class.
 */
class EncoderEntry(
    @JvmField val resourceClass: Class<*>,
    @JvmField val encoder: ResourceEncoder,
) {
    /** Whether this entry encodes resources of [type]. */
    fun handles(type: Class<*>): Boolean = resourceClass.isAssignableFrom(type)
}
