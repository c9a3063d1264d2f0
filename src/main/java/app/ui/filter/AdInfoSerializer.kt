package app.ui.filter

/**
 * Base of the read-only list iterators over a persistent vector: [index] is the position of the
 * next element and [size] the number of elements walked.
 */
abstract class AdInfoSerializer(
    @JvmField var index: Int,
    @JvmField var size: Int,
) : ListIterator<Any?> {

    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
