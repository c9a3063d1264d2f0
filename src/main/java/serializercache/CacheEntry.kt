package serializercache

import kotlinx.serialization.KSerializer

/**
 * The serializer found for one class, or null when the class has none. The null is cached too,
 * so the lookup runs only once per class.
 */
class CacheEntry<T>(@JvmField val serializer: KSerializer<T>?)
