package P4

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

/**
 * A disk cache of loaded images: [d] reads the file of an entry (null when there is none) and [a]
 * writes one through its writer.
 */
interface e_2 : DiskCache {
    fun a(key: Key, writer: com.bumptech.glide.load.engine.cache.DiskCache.Writer)

    fun d(key: Key): File?

    override fun get(key: Key): File? = d(key)

    override fun put(key: Key, writer: DiskCache.Writer) = a(key, writer)

    /** Entries are only dropped by the cache itself. */
    override fun delete(key: Key) {}

    /** Entries are only dropped by the cache itself. */
    override fun clear() {}
}
