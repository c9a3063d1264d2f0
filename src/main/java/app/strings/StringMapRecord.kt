package app.strings

/** The key of an image in the memory cache: its data key and the extras it was loaded with. */
typealias StringMapRecord = coil.memory.MemoryCache.Key
