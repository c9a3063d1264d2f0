package app.ui.filter

/**
 * Walks the leaves of a persistent vector's trie in order. The trie has [height] levels, the last
 * one holding the elements; every buffer holds 32 entries. [path] keeps the buffers from the root
 * down to the leaf of the current element.
 */
class AdDetailDao(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private val height: Int,
) : AdInfoSerializer(index, size) {

    private val path: Array<Any?> = arrayOfNulls(height)

    /** True once the iterator stands past the last element. */
    private var isInRightEdge = index == size

    init {
        path[0] = root
        fillPath(index - if (isInRightEdge) 1 else 0, 1)
    }

    /** Refills [path] from [startLevel] down to the leaf that holds [index]. */
    @Suppress("UNCHECKED_CAST")
    private fun fillPath(index: Int, startLevel: Int) {
        var shift = (height - startLevel) * LOG_BUFFER_SIZE
        var level = startLevel
        while (level < height) {
            path[level] = (path[level - 1] as Array<Any?>)[indexSegment(index, shift)]
            shift -= LOG_BUFFER_SIZE
            level += 1
        }
    }

    /**
     * After a step, refills the levels whose segment rolled over to [segmentAfterStep] (0 going
     * forward, 31 going back), so the path reaches the new leaf.
     */
    private fun fillPathIfNeeded(segmentAfterStep: Int) {
        var shift = 0
        while (shift < height * LOG_BUFFER_SIZE && indexSegment(index, shift) == segmentAfterStep) {
            shift += LOG_BUFFER_SIZE
        }
        if (shift > 0) {
            val level = height - 1 - shift / LOG_BUFFER_SIZE
            fillPath(index, level + 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun elementAtCurrentIndex(): Any? {
        val leafIndex = index and (BUFFER_SIZE - 1)
        return (path[height - 1] as Array<Any?>)[leafIndex]
    }

    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result = elementAtCurrentIndex()
        index += 1
        if (index == size) {
            isInRightEdge = true
            return result
        }
        fillPathIfNeeded(0)
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index -= 1
        if (isInRightEdge) {
            isInRightEdge = false
            return elementAtCurrentIndex()
        }
        fillPathIfNeeded(BUFFER_SIZE - 1)
        return elementAtCurrentIndex()
    }

    private companion object {
        const val BUFFER_SIZE = 32
        const val LOG_BUFFER_SIZE = 5

        fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and (BUFFER_SIZE - 1)
    }
}
