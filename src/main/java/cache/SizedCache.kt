package cache

import android.util.LruCache

/**
 * Cache that keeps its most recently used entries up to [maxSize] (counted by [sizeOf], one per
 * entry unless a subclass says otherwise) and drops the least recently used ones beyond it.
 */
open class SizedCache(maxSize: Int) : LruCache<Any, Any>(maxSize) {

    /**
     * Called when [key]'s entry leaves the cache, replaced by [newValue] or (null) dropped.
     */
    open fun entryRemoved(key: Any, oldValue: Any, newValue: Any?) {
    }

    override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
        entryRemoved(key, oldValue, newValue)
    }
}
