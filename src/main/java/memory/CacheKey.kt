package memory

/** The key of an image in the memory caches: the request's data key and its extras. */
typealias CacheKey = coil.memory.MemoryCache.Key
