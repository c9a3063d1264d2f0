package bytes

/**
 * A set of byte strings to select among, with the trie that finds the one a source starts with.
 * The trie is laid out as okio's Options lays it out: select and scan nodes of ints, where a
 * non-negative target is an option index and a negative one the offset of the next node.
 */
class ByteOptions(
    /** The options, in the order the caller listed them. */
    val byteStrings: Array<Bytes>,
    /** The trie, as ints. */
    val trie: IntArray,
) : AbstractList<Bytes>(), RandomAccess {

    override val size: Int get() = byteStrings.size

    override fun get(index: Int): Bytes = byteStrings[index]
}
