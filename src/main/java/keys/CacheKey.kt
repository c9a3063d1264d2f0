package keys

/** The key of an image in the disk cache; it writes its identity into a digest. */
typealias CacheKey = com.bumptech.glide.load.Key
