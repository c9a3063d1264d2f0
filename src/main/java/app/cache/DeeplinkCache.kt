package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Deep links already resolved in this process, by their URL, so a link opened again is not
 * resolved twice. Cleared once a deep link has opened its screen stack.
 */
object DeeplinkCache {
    val entries: MutableMap<String, Any> = ConcurrentHashMap()
}
