package util

import java.util.UUID

/**
 * Helpers for building requests: request ids and entry transforms.
 */
object CursorUtils {

    /** A new random id that tells one request from another. */
    @JvmStatic
    fun newRequestId(): String = UUID.randomUUID().toString()

    /** The entries of [items], in order, each mapped through [transform]. */
    @JvmStatic
    fun <K, V, R> transform(items: Map<K, V>, transform: (Map.Entry<K, V>) -> R): List<R> =
        items.entries.map(transform)
}
