package util

import java.util.Collections

/**
 * Collection and argument helpers.
 */
object CollectionUtils {

    /** An unmodifiable copy of [list]. */
    @JvmStatic
    fun <T> toImmutableList(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))

    /** Returns [value]; a null value means a provider broke its contract and throws. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** The array's items as a list. */
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()

    /**
     * Whether the search in [changes] is of [category] ("recent", "saved", "unknown"), as the flags
     * in [params] tell; same as [mapper.AdMapper.isOfType].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun matchesCategory(changes: Map<String, Any?>, params: Map<*, *>, category: String): Boolean =
        mapper.AdMapper.isOfType(changes, params as Map<String, Any?>, category)
}
