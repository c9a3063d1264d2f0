package bitmapcache

import app.core.FilterCheckRepositories
import memory.CacheKey
import memory.CachedBitmap
import memory.WeakCache

/**
 * The least-recently-used store of the strong memory cache: images by key, up to [maxSize] bytes
 * in all. An image evicted to make room (not one removed or replaced) is handed to the weak cache
 * that [owner] keeps in its first slot, so it can still be found while it is in use elsewhere.
 */
class BitmapLruCache(maxSize: Int, private val owner: FilterCheckRepositories) {

    /** Guards [size], [maxSize] and the entries. */
    @JvmField
    val lock = Any()

    /** The bytes held now. */
    @JvmField
    var size: Int = 0

    /** The most bytes held at once. */
    @JvmField
    var maxSize: Int = maxSize

    private val entries = LinkedHashMap<CacheKey, CachedBitmap>(0, 0.75f, true)

    /** The image under [key], which becomes the most recently used; null when absent. */
    fun get(key: CacheKey): CachedBitmap? = synchronized(lock) { entries[key] }

    /** Stores [value] under [key], then evicts the oldest images while over [maxSize]. */
    fun put(key: CacheKey, value: CachedBitmap): CachedBitmap? {
        val previous = synchronized(lock) {
            size += value.byteCount
            val old = entries.put(key, value)
            if (old != null) size -= old.byteCount
            old
        }
        trimToSize(maxSize)
        return previous
    }

    /** Removes the image under [key]; returns it, or null when absent. */
    fun remove(key: CacheKey): CachedBitmap? = synchronized(lock) {
        val old = entries.remove(key)
        if (old != null) size -= old.byteCount
        old
    }

    /** Evicts the least recently used images until at most [target] bytes are held; -1 evicts all. */
    fun trimToSize(target: Int) {
        while (true) {
            val evicted = synchronized(lock) {
                if (size <= target || entries.isEmpty()) return
                val eldest = entries.entries.iterator().next()
                entries.remove(eldest.key)
                size -= eldest.value.byteCount
                eldest
            }
            // The weak cache is told outside the lock, as an eviction is not a removal by a caller.
            (owner.first as WeakCache).set(evicted.key, evicted.value.bitmap, evicted.value.extras, evicted.value.byteCount)
        }
    }

    /** A copy of the entries, least recently used first. */
    fun snapshot(): Map<CacheKey, CachedBitmap> = synchronized(lock) { LinkedHashMap(entries) }
}
