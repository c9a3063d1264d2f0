package X2

/** Writes the data of one disk cache entry into the file given; false when it could not. */
typealias k_2 = com.bumptech.glide.load.engine.cache.DiskCache.Writer
