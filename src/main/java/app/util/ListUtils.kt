package app.util

import java.util.Collections

/**
 * List helpers.
 */
object ListUtils {

    /** A copy of [items] that cannot be changed; later changes to [items] do not show in it. */
    @JvmStatic
    fun <T> immutableCopy(items: Collection<T>): List<T> = Collections.unmodifiableList(ArrayList(items))
}
