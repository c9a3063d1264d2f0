package diskcache

import coil.disk.DiskCache
import okio.Path

/**
 * Settings of the image loader's disk cache: where it lives and how big it may grow, either as a
 * share of the disk ([maxSizePercent]) or as a fixed size ([maxSizeBytes], used when the share is
 * zero).
 */
class DiskCacheBuilder {

    var directory: Path? = null

    var maxSizePercent: Double = 0.02

    var maxSizeBytes: Long = 0L

    /**
     * The disk cache; [directory] must be set.
     */
    fun build(): DiskCache {
        val builder = DiskCache.Builder().directory(checkNotNull(directory) { "directory == null" })
        if (maxSizePercent > 0.0) {
            builder.maxSizePercent(maxSizePercent)
        } else {
            builder.maxSizeBytes(maxSizeBytes)
        }
        return builder.build()
    }
}
