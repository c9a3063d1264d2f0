package cache

import java.io.File

/**
 * A cache kept as files in [directory]. [hasErrors] is set once reading or writing it has failed,
 * so the cache is cleared and rebuilt instead of trusted.
 */
class DiskCache(val directory: File) {

    @Volatile
    var hasErrors: Boolean = false
}
