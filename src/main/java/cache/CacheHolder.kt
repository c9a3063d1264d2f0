package cache

import android.content.Context

/**
 * Holds the file storage whose caches a session reset clears.
 */
class CacheHolder(@JvmField val storage: CacheStorage)

/**
 * The app's file cache, kept in the cache directory of [context].
 */
class CacheStorage(@JvmField val context: Context)
