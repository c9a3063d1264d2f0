package imagecache

/**
 * The key of an image in the memory cache.
 */
typealias StringMapRecord = coil.memory.MemoryCache.Key
