package cache

/** A map of at most a given number of entries that drops the least recently used first. */
typealias LruMap = com.bumptech.glide.util.LruCache<Any?, Any?>
