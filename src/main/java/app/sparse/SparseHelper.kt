package app.sparse

import android.util.LongSparseArray

/** Helpers of long-keyed sparse arrays. */
object SparseHelper {

    /** Puts [entry] into [array], replacing any value under its key. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyTo(entry: SparseEntry, array: LongSparseArray<*>) {
        (array as LongSparseArray<Any?>).put(entry.key, entry.value)
    }
}
