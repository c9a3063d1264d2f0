package sercache

import kotlinx.serialization.KSerializer

/** The serializer built for one class, as kept by a [SoftRefHolder]. */
class CacheEntry(@JvmField val serializer: KSerializer<*>)
